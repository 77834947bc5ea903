package com.obtevan.modifier;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

/**
 * 軽減
 * モディファイアレベルに依らず、被ダメージを常に15%低減する。
 */
public class ReduceModifier extends Modifier {

    private static final float DAMAGE_REDUCTION = 0.15F;

    public float onAttacked(ToolStack tool, int level, LivingEntity entity,
                            DamageSource source, float amount, boolean isDirect, boolean isBlocked) {
        return amount * (1.0F - DAMAGE_REDUCTION);
    }
}
