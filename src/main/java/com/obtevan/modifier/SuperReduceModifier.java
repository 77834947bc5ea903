/*
 * Armor damage hook that halves the damage passed through it. It registers only for MODIFY_DAMAGE,
 * and its result is the amount handed to the hook multiplied by DAMAGE_REDUCTION.
 */
package com.obtevan.modifier;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.armor.ModifyDamageModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public class SuperReduceModifier extends Modifier implements ModifyDamageModifierHook {
    private static final float DAMAGE_REDUCTION = 0.5f;

    @Override
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        hookBuilder.addHook(this, ModifierHooks.MODIFY_DAMAGE);
    }

    @Override
    public float modifyDamageTaken(IToolStackView tool, ModifierEntry modifier, EquipmentContext context, EquipmentSlot slotType, DamageSource source, float amount, boolean isDirectDamage) {
        // Same factor for every source, slot and direct or indirect hit: 8.0 becomes 4.0, and 0
        // stays 0.
        return amount * DAMAGE_REDUCTION;
    }
}
