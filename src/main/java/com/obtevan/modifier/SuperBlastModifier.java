/*
 * Counts how long the holder stays in a hazard while this tool is in the correct slot, and after
 * CHARGE_TIME fires one explosion at the holder's position. The countdown lives in two keys of the
 * holder's persistent data and is advanced each inventory tick. Each tick leaves early when
 * world.f_46443_ is true, resets both keys when the slot is wrong or the hazard is gone, records a
 * start time on the first hazard tick, and fires once the elapsed time reaches the limit.
 */
package com.obtevan.modifier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InventoryTickModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public class SuperBlastModifier extends Modifier implements InventoryTickModifierHook {
    /**
     * Both keys live on the holder, not on the tool, so the state persists between ticks and is
     * shared by every item with this modifier on that holder.
     */
    private static final String START_TIME = "SuperBlastStartTime";
    private static final String TRIGGERED = "SuperBlastTriggered";
    /**
     * Compared against differences of m_46467_ values: with a start of 1000, a tick at 1099 gives
     * 99 and waits, and a tick at 1100 gives 100 and fires.
     */
    private static final long CHARGE_TIME = 100;
    private static final float EXPLOSION_POWER = 5.0f;

    @Override
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        hookBuilder.addHook(this, ModifierHooks.INVENTORY_TICK);
    }

    @Override
    public void onInventoryTick(IToolStackView tool, ModifierEntry modifier, Level world, LivingEntity holder, int itemSlot, boolean isSelected, boolean isCorrectSlot, ItemStack stack) {
        if (world.f_46443_) {
            return;
        }

        CompoundTag data = holder.getPersistentData();

        // Leaving the correct slot wipes the countdown, so the 100 must pass in one unbroken
        // stretch.
        if (!isCorrectSlot) {
            data.m_128473_(START_TIME);
            data.m_128473_(TRIGGERED);
            return;
        }

        // hazard: holder is burning or standing in/on one of the listed blocks
        BlockPos pos = holder.m_20183_();
        boolean inHazard = holder.m_20077_() || holder.m_6060_()
                || world.m_8055_(pos).m_60713_(Blocks.f_50450_)
                || world.m_8055_(pos).m_60713_(Blocks.f_50083_)
                || world.m_8055_(pos).m_60713_(Blocks.f_50084_)
                || world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50450_)
                || world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50083_)
                || world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50084_);

        if (!inHazard) {
            data.m_128473_(START_TIME);
            data.m_128473_(TRIGGERED);
            return;
        }

        // After firing, nothing happens until leaving the hazard or slot clears this flag, so it
        // fires at most once per stay.
        if (data.m_128471_(TRIGGERED)) {
            return;
        }

        long currentTime = world.m_46467_();

        // The first hazard tick only stores the start time, so counting begins on the next tick.
        if (!data.m_128441_(START_TIME)) {
            data.m_128356_(START_TIME, currentTime);
            return;
        }

        long elapsed = currentTime - data.m_128454_(START_TIME);

        if (elapsed >= CHARGE_TIME && world instanceof ServerLevel serverLevel) {
            data.m_128379_(TRIGGERED, true);
            // The start time is dropped so that a later re-entry, after the flag is cleared,
            // starts a fresh count.
            data.m_128473_(START_TIME);

            serverLevel.m_255391_(holder, holder.m_20185_(), holder.m_20186_(), holder.m_20189_(), EXPLOSION_POWER, false, Level.ExplosionInteraction.MOB);
        }
    }
}
