/*
 * An armor modifier that applies two separate behaviors through Tinkers' Construct hooks.
 * MODIFY_DAMAGE cuts incoming damage by a fixed 65%. ON_ATTACKED hits the living attacker back for
 * half of the amount the hook receives. Neither value depends on the modifier level.
 */
package com.obtevan.modifier;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.armor.ModifyDamageModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.armor.OnAttackedModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public class CrimsonThornsModifier extends Modifier implements ModifyDamageModifierHook, OnAttackedModifierHook {
    private static final float DAMAGE_REDUCTION = 0.65f; // 65% damage reduction
    private static final float REFLECT_DAMAGE = 0.5f; // 50% damage reflection

    @Override
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        hookBuilder.addHook(this, ModifierHooks.MODIFY_DAMAGE, ModifierHooks.ON_ATTACKED);
    }

    @Override
    public float modifyDamageTaken(IToolStackView tool, ModifierEntry modifier, EquipmentContext context, 
                                  EquipmentSlot slotType, DamageSource source, float amount, boolean isDirectDamage) {
        // This returns 35% of the amount: 10 incoming becomes 3.5.
        return amount * (1.0f - DAMAGE_REDUCTION);
    }

    @Override
    public void onAttacked(IToolStackView tool, ModifierEntry modifier, EquipmentContext context, 
                          EquipmentSlot slotType, DamageSource source, float amount, boolean isDirectDamage) {
        // A null source or a non-positive amount returns before any entity is read.
        if (source == null || amount <= 0) {
            return;
        }
        
        LivingEntity defender = context.getEntity();
        if (defender.m_9236_().f_46443_) {
            return;
        }
        
        // Only an attacker that is a LivingEntity can be hit back, so a source whose m_7639_
        // entity is missing or not living is skipped.
        if (!(source.m_7639_() instanceof LivingEntity livingAttacker)) {
            return;
        }
        
        // Self-damage is excluded, so the wearer never reflects onto itself, and so is an attacker
        // that fails m_6084_.
        if (livingAttacker == defender || !livingAttacker.m_6084_()) {
            return;
        }
        
        // 特定のダメージタイプには反射ダメージを与えない
        if (source.m_276093_(DamageTypes.f_268440_)) {
            return;
        }

        // 反射ダメージを計算して適用
        float reflectedDamage = amount * REFLECT_DAMAGE;
        // The attacker takes half of the amount it dealt, with the defender passed in as the
        // cause: 10 becomes 5.
        livingAttacker.m_6469_(livingAttacker.m_269291_().m_269374_(defender), reflectedDamage);
    }
}
