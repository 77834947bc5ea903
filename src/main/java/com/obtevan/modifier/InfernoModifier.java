/*
 * Powers armor worn at high health. Each inventory tick first kills the holder outright if
 * m_20072_ holds. Otherwise, at half hp or above, it refreshes fire resistance and Strength V.
 * Below half, it strips only those short-lived instances. The attacked hook uses the same
 * half-health test to slow an attacker and set it on fire.
 */
package com.obtevan.modifier;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.armor.OnAttackedModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InventoryTickModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

/**
 * インフェルノ
 * 
 * 持っている間、HPが半分以上なら火炎耐性Iと力Vを付与し、半分未満になると解除する。
 * 水中に入ると溺死扱いで即死する。
 * HPが半分以上で攻撃を受けた時は攻撃者に鈍化IIを15秒付与し、5秒間炎上させる。
 */
public class InfernoModifier extends Modifier implements InventoryTickModifierHook, OnAttackedModifierHook {

    private static final float HEALTH_THRESHOLD = 0.5F;
    private static final int EFFECT_DURATION = 40;
    /**
     * Amplifiers count from 0, so 4 gives Strength V.
     */
    private static final int STRENGTH_AMPLIFIER = 4;
    private static final int SLOWNESS_AMPLIFIER = 1;
    /**
     * Passed to m_20254_ as seconds, not ticks.
     */
    private static final int REFLECT_FIRE_SECONDS = 5;
    private static final int SLOWNESS_DURATION = 300; // 15 seconds

    @Override
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        hookBuilder.addHook(this, ModifierHooks.INVENTORY_TICK, ModifierHooks.ON_ATTACKED);
    }

    @Override
    public void onInventoryTick(IToolStackView tool, ModifierEntry modifier, Level world,
                                LivingEntity holder, int itemSlot, boolean isSelected, boolean isCorrectSlot, ItemStack stack) {
        if (world.f_46443_) return;

        // 適切なスロットにある時のみ有効
        if (!isCorrectSlot)
            return;

        // This runs before the hp branch, so on a tick where it fires no buffs are granted.
        if (holder.m_20072_()) {
            // 水中では溺死扱いで即死
            DamageSource source = holder.m_269291_().m_269063_();
            // Health is zeroed before m_6667_ is called with the drowning source.
            holder.m_21153_(0);
            holder.m_6667_(source);
            return;
        }

        // HP が半分以上はスキル継続
        if (holder.m_21223_() >= holder.m_21233_() * HEALTH_THRESHOLD) {
            // Each effect lasts 40 ticks and is reapplied every tick, so it lapses within 40 ticks
            // of the holder leaving this branch, unless the else branch removes it first.
            holder.m_7292_(new MobEffectInstance(MobEffects.f_19607_, EFFECT_DURATION, 0, false, false, true));

            // 条件付きでダメージ増加
            holder.m_7292_(new MobEffectInstance(MobEffects.f_19600_, EFFECT_DURATION, STRENGTH_AMPLIFIER, false, false, true));
        } else {
            // HP が半分未満は、付与した効果（残り EFFECT_DURATION 以下）を解除
            MobEffectInstance fireResistance = holder.m_21124_(MobEffects.f_19607_), strength = holder.m_21124_(MobEffects.f_19600_);
            // Effects longer than EFFECT_DURATION come from elsewhere and are left alone.
            if (fireResistance != null && fireResistance.m_19557_() <= EFFECT_DURATION)
                holder.m_21195_(MobEffects.f_19607_);
            if (strength != null && strength.m_19557_() <= EFFECT_DURATION)
                holder.m_21195_(MobEffects.f_19600_);
        }
    }

    @Override
    public void onAttacked(IToolStackView tool, ModifierEntry modifier, EquipmentContext context,
            EquipmentSlot slotType, DamageSource source, float amount, boolean isDirectDamage) {
        LivingEntity holder = context.getEntity();
        if (holder.m_9236_().f_46443_)
            return;

        // HP が半分以上の場合のみ発動
        if (holder.m_21223_() < holder.m_21233_() * HEALTH_THRESHOLD)
            return;

        if (source == null)
            return;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            if (attacker != holder && attacker.m_6084_()) {
                // 攻撃者に鈍化II（15秒）を付与
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, SLOWNESS_DURATION, SLOWNESS_AMPLIFIER));

                // 攻撃者に炎上（5秒）を付与
                attacker.m_20254_(REFLECT_FIRE_SECONDS);
            }
        }
    }

}
