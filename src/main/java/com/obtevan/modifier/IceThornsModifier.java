/*
 * Slows whoever harms the wearer. Each time the wearer is attacked, a living attacker other than
 * the wearer gets Slowness III for 180 ticks.
 */
package com.obtevan.modifier;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.armor.OnAttackedModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

/**
 * 凍結剥離
 * ユーザーが攻撃を受けた時、攻撃者を 9 秒間鈍化（Slowness）3 にする。
 * モディファイアレベルに依らず常に動作する。
 */
public class IceThornsModifier extends Modifier implements OnAttackedModifierHook {

    /**
     * The duration and the amplifier both derive from this constant. The modifier entry's own
     * level is never read, so every level behaves the same.
     */
    private static final int FIXED_LEVEL = 3;
    /**
     * 180 ticks is 9 seconds at 20 ticks per second.
     */
    private static final int DURATION_TICKS = FIXED_LEVEL * 60; // 3 * 60 = 180
    // slowness amplifier: 2 <=> slowness III (index starts at 0)
    private static final int AMPLIFIER = FIXED_LEVEL - 1;

    @Override
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        hookBuilder.addHook(this, ModifierHooks.ON_ATTACKED);
    }

    @Override
    public void onAttacked(IToolStackView tool, ModifierEntry modifier, EquipmentContext context,
                           EquipmentSlot slotType, DamageSource source, float amount, boolean isDirectDamage) {
        LivingEntity entity = context.getEntity();
        if (entity == null || source == null)
            return;
        // Only a LivingEntity returned by m_7639_ is affected, and a source that resolves to the
        // wearer is skipped. Sources that are not living do nothing.
        if (source.m_7639_() instanceof LivingEntity attacker && attacker != entity) {
            attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, DURATION_TICKS, AMPLIFIER));
        }
    }
}
