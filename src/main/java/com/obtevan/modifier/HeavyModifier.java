/*
 * Pulls the wearer down faster while airborne. On each inventory tick where the piece sits in its
 * correct slot, the holder's vertical velocity is lowered by a fixed amount. This is skipped when
 * any of the three holder checks (m_20096_, m_20068_, m_21255_) says to stop.
 */
package com.obtevan.modifier;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InventoryTickModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

/**
 * ヘビー
 * - 適切なスロットにある限り、空中にいる間は下方向に加速度を加える。
 * - 重力無効時とエリトラ飛行中は無効。
 * - IToolStackView を使用して実装。
 */
public class HeavyModifier extends Modifier implements InventoryTickModifierHook {

    /**
     * Subtracted once per qualifying tick, so the pull compounds: ten airborne ticks take 0.16 off
     * the vertical velocity on top of any other change to it.
     */
    private static final double EXTRA_GRAVITY = 0.016;

    @Override
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        hookBuilder.addHook(this, ModifierHooks.INVENTORY_TICK);
    }

    @Override
    public void onInventoryTick(IToolStackView tool, ModifierEntry modifier, Level world,
                                LivingEntity holder, int itemSlot, boolean isSelected, boolean isCorrectSlot, ItemStack stack) {
        if (world.f_46443_)
            return;

        // 適切なスロットにある場合のみ有効
        if (!isCorrectSlot)
            return;

        // 宙に浮いていないなら何もしない
        if (holder.m_20096_())
            return;

        // 重力無効なら何もしない
        if (holder.m_20068_())
            return;

        // エリトラ飛行中は無効
        if (holder.m_21255_())
            return;

        // 下向きに加速度を加える
        Vec3 v = holder.m_20184_();
        // Only the vertical component changes; the two horizontal components are written back as
        // read.
        holder.m_20334_(v.f_82479_, v.f_82480_ - EXTRA_GRAVITY, v.f_82481_);
        holder.f_19864_ = true;
    }

}
