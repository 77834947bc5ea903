// Stand-in for Minecraft 1.20.1's Player: its tick runs the inventory tick of each
// Tinkers' modifier on its equipment between Forge's PlayerTickEvent START and END.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;

public class Player extends LivingEntity {
    public Player(Level level) {
        super(level, 20.0F);
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        for (var worn : new EquipmentContext(this).hooks(ModifierHooks.INVENTORY_TICK, false))
            worn.hook().onInventoryTick(worn.tool(), worn.entry(), m_9236_(), this, worn.slot().ordinal(),
                    worn.slot() == EquipmentSlot.MAINHAND, worn.slot().isArmor(), worn.stack());
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
