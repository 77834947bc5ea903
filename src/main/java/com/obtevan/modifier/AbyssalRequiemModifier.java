/*
 * Listens on the Forge bus for LivingDeathEvent and rewards a player who kills an entity while
 * wearing armor with the abyssal_requiem modifier. Modifier levels from the four armor slots are
 * summed, and the total scales both a capped heal and a timed effect on the player.
 */
package com.obtevan.modifier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

@Mod.EventBusSubscriber(modid = "obtevan", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AbyssalRequiemModifier extends Modifier {
    private static final ModifierId MODIFIER_ID = new ModifierId("obtevan", "abyssal_requiem");
    private static final float MAX_HEAL = 4.0f;
    private static final int ABSORPTION_DURATION = 80;

    @SubscribeEvent
    public static void onTargetKilled(LivingDeathEvent event) {
        // Only kills whose m_7639_ entity is a Player count. Kills by other mobs, or with no such
        // entity, are ignored, and the check on f_46443_ stops any further work when that flag is
        // set.
        Entity source = event.getSource().m_7639_();
        if (!(source instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        // Levels add across the four slots. For example, two pieces at level 1 give totalLevel 2.
        int totalLevel = 0;
        EquipmentSlot[] armorSlots = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, 
            EquipmentSlot.LEGS, EquipmentSlot.FEET
        };
        
        for (EquipmentSlot slot : armorSlots) {
            ItemStack stack = player.m_6844_(slot);
            // Empty stacks (m_41619_) are skipped before ToolStack.from is called.
            if (!stack.m_41619_()) {
                ToolStack tool = ToolStack.from(stack);
                totalLevel += tool.getModifierLevel(MODIFIER_ID);
            }
        }
        
        if (totalLevel <= 0) return;

        float enemyMaxHealth = event.getEntity().m_21233_();
        // The heal is 10% of the value read from the killed entity, times totalLevel, capped at
        // MAX_HEAL. With 20 and level 1 this gives 2. With 20 and level 2 it gives 4. With 100 and
        // any level it gives 4.
        float healAmount = Math.min(MAX_HEAL, enemyMaxHealth * 0.1f * totalLevel);
        
        if (player.m_21223_() < player.m_21233_()) {
            player.m_5634_(healAmount);
        }
        
        // Duration grows as 80 ticks per level, and the amplifier is level minus one, capped at 3.
        // So level 1 gives 80 ticks at amplifier 0, and level 5 gives 400 ticks at amplifier 3.
        // The flags mean not ambient, particles hidden, icon shown.
        player.m_7292_(new MobEffectInstance(
            MobEffects.f_19617_,
            ABSORPTION_DURATION * totalLevel,
            Math.min(totalLevel - 1, 3),
            false, false, true
        ));
    }
}
