/*
 * Cancels a player's death when any worn armor piece carries the survive modifier, then sets
 * health to 1 and applies two timed effects. A static Forge event handler does the work, so no
 * Modifier instance is involved. The armor is checked through ToolStack lookups by MODIFIER_ID.
 */
package com.obtevan.modifier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

/**
 * Registers the static handler on the Forge bus, so MODIFIER_ID must match the id under which this
 * modifier is registered, or it is never found.
 */
@Mod.EventBusSubscriber(modid = "obtevan", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SurviveModifier extends Modifier {

    private static final ModifierId MODIFIER_ID = new ModifierId("obtevan", "survive");
    private static final float REVIVE_HEALTH = 1.0f;
    private static final int PROTECTION_DURATION = 100;

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        if (player.m_9236_().f_46443_) {
            return;
        }

        // Returns only when m_6084_() is false and m_21223_() is above zero; either m_6084_()
        // being true or a value of zero or less lets the revive go on.
        if (!player.m_6084_() && player.m_21223_() > 0) {
            return;
        }

        if (!hasSurviveModifier(player)) {
            return;
        }

        // Cancelling stops the death, and health is then set to REVIVE_HEALTH.
        event.setCanceled(true);
        player.m_21153_(REVIVE_HEALTH);

        // Arguments are effect, duration in ticks (100), amplifier 4 (level V), ambient false,
        // visible true, icon true; the second effect uses amplifier 1.
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19606_,
                PROTECTION_DURATION,
                4,
                false,
                true,
                true
        ));
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19605_,
                PROTECTION_DURATION,
                1,
                false,
                true,
                true
        ));
    }

    /**
     * Returns true at the first slot, in head, chest, legs, feet order, whose stack is not
     * m_41619_() and has the survive modifier above level 0.
     */
    private static boolean hasSurviveModifier(Player player) {
        EquipmentSlot[] armorSlots = {
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET
        };

        for (EquipmentSlot slot : armorSlots) {
            ItemStack stack = player.m_6844_(slot);
            if (stack.m_41619_()) {
                continue;
            }

            ToolStack tool = ToolStack.from(stack);
            if (tool.getModifierLevel(MODIFIER_ID) > 0) {
                return true;
            }
        }

        return false;
    }
}
