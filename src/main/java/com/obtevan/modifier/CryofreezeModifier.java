/*
 * An armor modifier whose effects depend on whether the holder's m_21223_ value is above half of
 * m_21233_. Above that line, each inventory tick strips a slowness matching what this modifier
 * hands out. At or below it, the tick calls m_146917_(0) and, in powder snow or water, heals
 * slowly and keeps regeneration running. Also at or below it, being attacked slows the living
 * attacker and gives the holder regeneration.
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

public class CryofreezeModifier extends Modifier implements InventoryTickModifierHook, OnAttackedModifierHook {
    /**
     * The comparison uses strictly greater-than. With 20 and 20, the line sits at 10, and a value
     * of exactly 10 counts as low.
     */
    private static final float HEALTH_THRESHOLD = 0.5f;
    private static final int EFFECT_DURATION = 40;
    /**
     * Besides setting the attacker's slowness duration, this also caps which slowness the tick
     * removes. A matching effect with more than 300 ticks left is kept.
     */
    private static final int SLOWNESS_DURATION = 300;
    private static final int REGENERATION_DURATION = 60;
    private static final int SLOWNESS_AMPLIFIER = 1;
    private static final int REGENERATION_AMPLIFIER = 1;

    @Override
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        hookBuilder.addHook(this, ModifierHooks.INVENTORY_TICK, ModifierHooks.ON_ATTACKED);
    }

    @Override
    public void onInventoryTick(IToolStackView tool, ModifierEntry modifier, Level world, 
                               LivingEntity holder, int itemSlot, boolean isSelected, 
                               boolean isCorrectSlot, ItemStack stack) {
        // Both hooks work only when f_46443_ is false.
        if (world.f_46443_) {
            return;
        }
        
        // Nothing is done unless the tool is in the slot it is meant for, so carried but unworn
        // armor does nothing.
        if (!isCorrectSlot) {
            return;
        }

        // Above the threshold, the method returns after the slowness check. The clear, heal and
        // regeneration below therefore only happen at or below half.
        if (holder.m_21223_() > holder.m_21233_() * HEALTH_THRESHOLD) {
            // only the slowness that cryofreeze gives, not one from a potion or another source
            MobEffectInstance slowness = holder.m_21124_(MobEffects.f_19597_);
            // The match needs amplifier 1 and at most 300 ticks remaining, the same values
            // onAttacked hands out.
            if (slowness != null && slowness.m_19564_() == SLOWNESS_AMPLIFIER && slowness.m_19557_() <= SLOWNESS_DURATION)
                holder.m_21195_(MobEffects.f_19597_);
            return;
        }

        // Clear freezing
        holder.m_146917_(0);

        // Apply effects if in powder snow or water
        if (holder.f_146808_ || holder.m_20069_()) {
            // Slow heal
            if (holder.m_21223_() < holder.m_21233_()) {
                // The tick adds 0.1 each time the holder is below the m_21233_ value while in
                // powder snow or water (f_146808_ or m_20069_).
                holder.m_5634_(0.1f);
            }
            
            // Apply regeneration, without resetting a running one before it heals
            if (!holder.m_21023_(MobEffects.f_19605_))
                holder.m_7292_(new MobEffectInstance(
                    MobEffects.f_19605_,
                    EFFECT_DURATION, REGENERATION_AMPLIFIER, 
                    false, false, true
                ));
        }
    }

    @Override
    public void onAttacked(IToolStackView tool, ModifierEntry modifier, EquipmentContext context, 
                          EquipmentSlot slotType, DamageSource source, float amount, boolean isDirectDamage) {
        LivingEntity holder = context.getEntity();
        if (holder.m_9236_().f_46443_) {
            return;
        }
        
        // The same threshold as the tick is used, so the reaction only happens at half or lower,
        // such as 10 or less when the maximum is 20.
        if (holder.m_21223_() > holder.m_21233_() * HEALTH_THRESHOLD) {
            return;
        }

        if (source == null) {
            return;
        }
        
        if (!(source.m_7639_() instanceof LivingEntity livingAttacker)) {
            return;
        }
        
        if (livingAttacker == holder || !livingAttacker.m_6084_()) {
            return;
        }
        
        // The attacker gets 300 ticks of slowness at amplifier 1.
        livingAttacker.m_7292_(new MobEffectInstance(
            MobEffects.f_19597_,
                SLOWNESS_DURATION, SLOWNESS_AMPLIFIER
            ));
        
        // The holder gets 60 ticks of regeneration at amplifier 1. Unlike the tick, this is added
        // even if a regeneration effect is already running.
        holder.m_7292_(new MobEffectInstance(
            MobEffects.f_19605_,
                REGENERATION_DURATION, REGENERATION_AMPLIFIER
            ));
    }
}
