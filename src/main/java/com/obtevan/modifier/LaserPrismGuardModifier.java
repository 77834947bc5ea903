/*
 * Turns every hit on the armor into area damage. The attacked hook passes the modifier level to
 * applyLaserPrismEffect, which damages each living non-allied entity within a level-scaled range
 * around the holder. The effect method is public and static and repeats its own guards, so it also
 * works when called directly.
 */
package com.obtevan.modifier;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.armor.OnAttackedModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public class LaserPrismGuardModifier extends Modifier implements OnAttackedModifierHook {

    @Override
    protected void registerHooks(ModuleHookMap.Builder builder) {
        builder.addHook(this, ModifierHooks.ON_ATTACKED);
    }

    @Override
    public void onAttacked(IToolStackView tool, ModifierEntry modifier, EquipmentContext context,
                           EquipmentSlot slotType, DamageSource source, float amount, boolean isDirectDamage) {
        // The damage amount and direct-hit flag are ignored; any non-null source triggers the full
        // effect.
        LivingEntity holder = context.getEntity();
        if (holder.m_9236_().f_46443_) return;
        if (!holder.m_6084_()) return;
        // 防具が攻撃された時に周囲へダメージを与える
        if (source == null) return;
        int level = modifier.getLevel();
        applyLaserPrismEffect(holder.m_9236_(), holder, level);
    }

    /**
     * 周囲の生物へレベルに応じたダメージを与える。
     */
    public static void applyLaserPrismEffect(Level world, LivingEntity source, int level) {
        // The guards repeat here because callers other than onAttacked may pass any level, or a
        // null or dead source.
        if (world == null || world.f_46443_) return;
        if (source == null || !source.m_6084_()) return;
        if (level <= 0) return;

        // 範囲とダメージはレベルに応じて増える
        double range = 8.0 + level;
        // Both grow linearly: level 3 gives range 11.0 and damage 3.0 per target.
        float damage = 1.0f * level;

        // The filter drops the holder, anything failing m_6084_, and anything m_7307_ reports as
        // allied with the holder.
        List<LivingEntity> targets = world.m_6443_(LivingEntity.class, source.m_20191_().m_82400_(range),
                e -> e != source && e.m_6084_() && !e.m_7307_(source));

        DamageSource laserSource = world.m_269111_().m_269425_();

        for (LivingEntity target : targets) {
            // No cap on the number of targets, so each one in range takes the full damage once per
            // hit taken.
            target.m_6469_(laserSource, damage);
        }
    }
}
