/*
 * Checks what loading the mod leaves behind. It looks for twelve ore blocks in the block registry
 * and eighteen modifiers, each an instance of its own class. It also checks that handlers answer
 * events on the game bus. It relies on ModTest having loaded the mod before any test runs.
 */
package com.obtevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.modifiers.ModifierManager;

class StartTest extends ModTest {
    @Test
    void loadingRegistersTheOresAndModifiersAndSubscribesTheHandlers() {
        for (String ore : List.of("hirolite_ore", "ourite_ore", "hachilite_ore", "kanilite_ore", "chirite_ore", "igniz_ore",
                "momongaite_ore", "tiberium_ore", "seiren_ore", "ostlum_ore", "stannoidea_ore", "sulphur_ore"))
            assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("obtevan", ore)), ore);
        // The registry entry and the field's value must be the same object, which shows that the
        // RegistryObject was bound during loading.
        assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("obtevan", "sulphur_ore")), ModMetals.SULPHUR_ORE.get());

        // Exactly 18 keys means the registry holds these modifiers and nothing else.
        assertEquals(18, ModifierManager.MODIFIERS.getKeys().size());
        for (String id : List.of("abyssal_requiem", "astral_aegis", "crawling", "crimson_thorns", "cryofreeze", "crystallize",
                "heavy", "ice_thorns", "incendium", "inferno", "laser_prism_guard", "long_spark_guard", "magnetic_field",
                "reduce", "super_blast", "super_reduce", "survive", "tough")) {
            // long_spark_guard is a LongSparkGuardModifier
            String type = Stream.of(id.split("_")).map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                    .collect(Collectors.joining()) + "Modifier";
            assertEquals(type, ModifierManager.MODIFIERS.getValue(new ModifierId("obtevan", id)).getClass().getSimpleName());
        }

        // the game bus reaches the subscribers; ModWorldGen answers the mod bus in WorldGenTest
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(wearing("survive"), magic())));
        // The END phase of a player tick sets the pose at once, unlike the START phase in
        // EventModifiersTest.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, wearing("crawling")));
        assertEquals(Pose.SWIMMING, player.m_20089_());
    }
}
