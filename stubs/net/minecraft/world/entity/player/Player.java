// Stand-in for Minecraft 1.20.1's Player: its tick runs the inventory tick of each
// Tinkers' modifier on its equipment and updates its pose, between Forge's PlayerTickEvent START and END.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;

public class Player extends LivingEntity {
    private Pose forcedPose;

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
        updatePlayerPose();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Forge's forced pose; else swimming while it swims, standing where the block over its feet is air, else a crawl. */
    private void updatePlayerPose() {
        BlockPos head = m_20183_().m_7494_();
        boolean room = m_9236_().m_8055_(head).m_60713_(Blocks.AIR);
        // Fall flying, sleeping and crouching get no pose of their own here, unlike in Minecraft.
        m_20124_(forcedPose != null ? forcedPose : m_6069_() || !room ? Pose.SWIMMING : Pose.STANDING);
    }

    public void setForcedPose(Pose pose) {
        forcedPose = pose;
    }

    public Pose getForcedPose() {
        return forcedPose;
    }
}
