package com.obtevan.modifier;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

/**
 * 凍結剥離
 * ユーザーが攻撃を受けた時、攻撃者を 9 秒間鈍化（Slowness）3 にする。
 * モディファイアレベルに依らず常に動作する。
 */
public class IceThornsModifier extends Modifier {

    private static final int FIXED_LEVEL = 3;
    private static final int DURATION_TICKS = FIXED_LEVEL * 60; // 3 * 60 = 180
    // slowness amplifier: 2 <=> slowness III (index starts at 0)
    private static final int AMPLIFIER = FIXED_LEVEL - 1;

    public void onAttacked(ToolStack tool, int level, LivingEntity entity,
                           DamageSource source, float amount, boolean isDirect, boolean isBlocked) {
        if (entity == null || source == null)
            return;
        LivingEntity attacker = (LivingEntity) source.m_7639_();
        if (attacker != null && attacker != entity) {
            attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, DURATION_TICKS, AMPLIFIER));
        }
    }
}
