/*
 * Every player tick, checks whether any worn armor piece has the crawling modifier. If one does,
 * the player is held in the SWIMMING pose and given a short effect. Once no piece has it, the
 * forced pose is released. The check runs in the END phase only, so it acts once per tick.
 */
package com.obtevan.modifier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

/**
 * Crawling modifier: Allows the player to crawl/swim on land
 */
@Mod.EventBusSubscriber(modid = "obtevan", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CrawlingModifier extends Modifier {
    private static final ModifierId MODIFIER_ID = new ModifierId("obtevan", "crawling");
    private static final int EFFECT_DURATION = 40;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        // A player failing m_6084_ is skipped entirely, which also leaves any forced pose
        // untouched.
        if (!player.m_6084_()) return;

        boolean hasCrawling = false;
        EquipmentSlot[] armorSlots = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, 
            EquipmentSlot.LEGS, EquipmentSlot.FEET
        };
        
        // The scan stops at the first piece with a positive level, since any one piece is enough.
        for (EquipmentSlot slot : armorSlots) {
            ItemStack stack = player.m_6844_(slot);
            if (!stack.m_41619_()) {
                ToolStack tool = ToolStack.from(stack);
                if (tool.getModifierLevel(MODIFIER_ID) > 0) {
                    hasCrawling = true;
                    break;
                }
            }
        }
        
        if (hasCrawling) {
            // Allow crawling by setting the pose to swimming, and forcing it on both sides so the pose update keeps it
            player.m_20124_(Pose.SWIMMING);
            // Both the pose and the forced pose are set. Forge's forced pose is what keeps
            // SWIMMING through the pose update, as the comment above notes.
            player.setForcedPose(Pose.SWIMMING);
            // The effect is re-added every tick while the modifier is worn, so its 40-tick
            // duration only runs down after the armor comes off. It is added only when f_46443_ is
            // false.
            if (!player.m_9236_().f_46443_)
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, EFFECT_DURATION, 0, false, false, true));
        } else if (player.getForcedPose() == Pose.SWIMMING) {
            // The forced pose is cleared only when it is SWIMMING, so a different forced pose set
            // elsewhere is left alone.
            player.setForcedPose(null);
        }
    }
}
