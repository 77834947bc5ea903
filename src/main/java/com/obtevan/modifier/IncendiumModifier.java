/*
 * Rewards armor worn at low health. The inventory tick keeps a short fire resistance refreshed
 * while hp is at half or below, and adds healing and regeneration while the f_46443_-style checks
 * m_6060_ or m_20077_ hold. Once hp is above half, the tick removes only the short fire resistance
 * it keeps refreshing. The attacked hook uses the same half-health test to weaken the attacker and
 * give the holder regeneration.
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
 * インセンディウム
 * 
 * HPが半分以下の間は火炎耐性Iを付与し、炎上中や溶岩に触れている間は少し回復して再生IIを付与する。
 * HPが半分を超えると火炎耐性は解除される。
 * HPが半分以下で攻撃を受けると攻撃者に弱体化IIを15秒付与し、持ち主に再生IIを3秒付与する。
 */
public class IncendiumModifier extends Modifier implements InventoryTickModifierHook, OnAttackedModifierHook {

    private static final float HEALTH_THRESHOLD = 0.5F;
    /**
     * 40 ticks, reapplied every qualifying tick, so the effect never lapses while the condition
     * holds.
     */
    private static final int EFFECT_DURATION = 40;
    private static final int WEAKNESS_DURATION = 300;
    private static final int REGENERATION_DURATION = 60;
    private static final int WEAKNESS_AMPLIFIER = 1; // 弱体化II
    private static final int REGENERATION_AMPLIFIER = 1; // 再生II
    /**
     * Applied every tick, so 0.1 per tick adds 2 hp per second at 20 ticks per second.
     */
    private static final float FIRE_HEAL_AMOUNT = 0.1F;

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

        // HP が半分を超えたら、付与した効果（残り EFFECT_DURATION 以下）を解除
        if (holder.m_21223_() > holder.m_21233_() * HEALTH_THRESHOLD) {
            MobEffectInstance fireResistance = holder.m_21124_(MobEffects.f_19607_);
            // The duration test removes only an instance no longer than EFFECT_DURATION, so a
            // longer fire resistance from elsewhere survives.
            if (fireResistance != null && fireResistance.m_19557_() <= EFFECT_DURATION)
                holder.m_21195_(MobEffects.f_19607_);
            return;
        }

        // 火炎耐性Iを付与
        holder.m_7292_(new MobEffectInstance(MobEffects.f_19607_, EFFECT_DURATION, 0, false, false, true));

        // 火炎や溶岩に触れている間は追加効果
        if (holder.m_6060_() || holder.m_20077_()) {
            // Healing is skipped at full hp.
            if (holder.m_21223_() < holder.m_21233_()) {
                holder.m_5634_(FIRE_HEAL_AMOUNT);
            }
            // This check also keeps the 60-tick regeneration from onAttacked from being cut down
            // to 40 ticks.
            if (!holder.m_21023_(MobEffects.f_19605_)) // 回復前にリセットしない
                holder.m_7292_(new MobEffectInstance(MobEffects.f_19605_, EFFECT_DURATION, REGENERATION_AMPLIFIER, false, false, true));
        }
    }

    @Override
    public void onAttacked(IToolStackView tool, ModifierEntry modifier, EquipmentContext context,
            EquipmentSlot slotType, DamageSource source, float amount, boolean isDirectDamage) {
        LivingEntity holder = context.getEntity();
        if (holder.m_9236_().f_46443_)
            return;

        // HP が半分を超えている場合は発動しない
        if (holder.m_21223_() > holder.m_21233_() * HEALTH_THRESHOLD)
            return;

        if (source == null)
            return;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            // The attacker must be someone other than the holder and must pass m_6084_; only then
            // do both effects apply.
            if (attacker != holder && attacker.m_6084_()) {
                // 攻撃者に弱体化II（15秒）を付与
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19613_, WEAKNESS_DURATION, WEAKNESS_AMPLIFIER));

                // 持ち主に再生II（3秒）を付与
                holder.m_7292_(new MobEffectInstance(MobEffects.f_19605_, REGENERATION_DURATION, REGENERATION_AMPLIFIER));
            }
        }
    }

}
