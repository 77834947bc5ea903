/*
 * Gives armor a one-shot emergency guard. On each inventory tick, once hp falls to 20% of maxHp or
 * lower, it spends durability, opens a 400-tick window and applies slowness. While that window is
 * open, the damage-block hook refuses damage. The two hooks share no fields and pass state only
 * through two keys in the wearer's persistent data, so the state belongs to the entity rather than
 * to the armor piece.
 */
package com.obtevan.modifier;

import net.minecraft.nbt.CompoundTag;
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
import slimeknights.tconstruct.library.modifiers.hook.armor.DamageBlockModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InventoryTickModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.helper.ToolDamageUtil;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.stat.ToolStats;

/**
 * 結晶化（Armor 配下）
 * - HP が 20%以下で耐久を消費し、一時的にダメージ無効（400tick = 20秒）。
 * - 同時に同じ期間、鈍化 VIII（slowness=7）を付与する。
 * - HP が回復（>20%）するとトリガがリセットされる。
 */
public class CrystallizeModifier extends Modifier implements InventoryTickModifierHook, DamageBlockModifierHook {

    private static final float HEALTH_THRESHOLD = 0.20F;
    /**
     * Measured in ticks and used for both the block window and the slowness, so the two end
     * together.
     */
    private static final int DURATION = 20 * 20; // 20 seconds
    private static final int SLOWNESS_AMPLIFIER = 7; // slowness VIII => amplifier 7

    private static final String ACTIVE_UNTIL = "CrystallizeActiveUntil";
    /**
     * The flag lives on the wearer, so several pieces carrying this modifier share it. The first
     * piece to tick sets it and the rest skip, so only one piece pays durability per activation.
     */
    private static final String TRIGGERED = "CrystallizeTriggered";

    @Override
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        hookBuilder.addHook(this, ModifierHooks.INVENTORY_TICK, ModifierHooks.DAMAGE_BLOCK);
    }

    @Override
    public void onInventoryTick(IToolStackView tool, ModifierEntry modifier, Level world,
                                LivingEntity holder, int itemSlot, boolean isSelected, boolean isCorrectSlot, ItemStack stack) {
        if (world.f_46443_)
            return;

        // Armor のみ
        if (!isCorrectSlot)
            return;

        CompoundTag data = holder.getPersistentData();
        long currentTime = world.m_46467_();

        float hp = holder.m_21223_();
        float maxHp = holder.m_21233_();

        // HP 回復でトリガリセット
        if (hp > maxHp * HEALTH_THRESHOLD) {
            data.m_128473_(TRIGGERED);
            return;
        }

        // すでにトリガ済みなら何もしない
        if (data.m_128471_(TRIGGERED))
            return;

        // ツールの最大耐久を基準に消費量を決める
        int maxDamage = tool.getStats().getInt(ToolStats.DURABILITY);
        if (maxDamage <= 0 || tool.isBroken())
            return;

        // The cost is 5% of durability rounded up, and never below 1. Durability 250 gives
        // ceil(12.5) = 13, and durability 10 gives ceil(0.5) = 1.
        int cost = Math.max(1, (int) Math.ceil(maxDamage * 0.05));
        int remaining = maxDamage - tool.getDamage();
        // A piece that cannot pay the full cost triggers nothing, and the check repeats next tick.
        if (remaining < cost)
            return;

        // トリガ: 20 秒間ダメージ無効にする（DAMAGE_BLOCK 側で利用）
        data.m_128379_(TRIGGERED, true);
        // The end is stored as an absolute tick. A trigger at tick 1000 stores 1400, so damage is
        // blocked through tick 1399.
        data.m_128356_(ACTIVE_UNTIL, currentTime + DURATION);

        ToolDamageUtil.damage(tool, cost, holder, stack);

        // 無効期間中はユーザーに鈍化 VIII を付与
        holder.m_7292_(new MobEffectInstance(MobEffects.f_19597_, DURATION, SLOWNESS_AMPLIFIER, false, true, true));
    }

    /**
     * Checks only the stored end tick, not hp or TRIGGERED, so an open window keeps blocking even
     * after hp recovers.
     */
    @Override
    public boolean isDamageBlocked(IToolStackView tool, ModifierEntry modifier,
                                   EquipmentContext context, EquipmentSlot slotType,
                                   DamageSource source, float amount) {
        // サーバー側の persistent data を参照
        LivingEntity holder = context.getEntity();
        if (holder.m_9236_().f_46443_)
            return false;

        CompoundTag data = holder.getPersistentData();
        long activeUntil = data.m_128454_(ACTIVE_UNTIL);
        return activeUntil > holder.m_9236_().m_46467_();
    }

}
