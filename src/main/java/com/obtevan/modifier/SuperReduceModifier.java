package com.obtevan.modifier;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public class SuperReduceModifier extends Modifier {
    private static final float DAMAGE_REDUCTION = 0.5f;

    public float onAttacked(ToolStack tool, int level, LivingEntity entity, DamageSource source, float amount, boolean isDirect, boolean isBlocked) {
        return amount * DAMAGE_REDUCTION;
    }
}
