package com.obtevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.obtevan.modifier.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.modifiers.ModifierManager;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

class StartTest extends ModTest {
    @Test
    void loadingRegistersTheOresAndModifiersAndSubscribesTheHandlers() {
        for (String ore : List.of("hirolite_ore", "ourite_ore", "hachilite_ore", "kanilite_ore", "chirite_ore", "igniz_ore",
                "momongaite_ore", "tiberium_ore", "seiren_ore", "ostlum_ore", "stannoidea_ore", "sulphur_ore"))
            assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("obtevan", ore)), ore);
        assertEquals(ModMetals.SULPHUR_ORE.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("obtevan", "sulphur_ore")));

        List<String> ids = List.of("abyssal_requiem", "astral_aegis", "crawling", "crimson_thorns", "cryofreeze", "crystallize",
                "heavy", "ice_thorns", "incendium", "inferno", "laser_prism_guard", "long_spark_guard", "magnetic_field",
                "reduce", "super_blast", "super_reduce", "survive", "tough");
        List<Class<?>> types = List.of(AbyssalRequiemModifier.class, AstralAegisModifier.class, CrawlingModifier.class,
                CrimsonThornsModifier.class, CryofreezeModifier.class, CrystallizeModifier.class, HeavyModifier.class,
                IceThornsModifier.class, IncendiumModifier.class, InfernoModifier.class, LaserPrismGuardModifier.class,
                LongSparkGuardModifier.class, MagneticFieldModifier.class, ReduceModifier.class, SuperBlastModifier.class,
                SuperReduceModifier.class, SurviveModifier.class, ToughModifier.class);
        assertEquals(18, ModifierManager.MODIFIERS.getKeys().size());
        for (int i = 0; i < ids.size(); i++)
            assertInstanceOf(types.get(i), ModifierManager.MODIFIERS.getValue(new ModifierId("obtevan", ids.get(i))));

        // the four game bus subscribers answer events posted on MinecraftForge.EVENT_BUS
        ToolStack armor = ToolStack.from(wearing("crawling").m_6844_(net.minecraft.world.entity.EquipmentSlot.CHEST));
        for (String id : List.of("magnetic_field", "survive", "abyssal_requiem"))
            armor.addModifier(new ModifierId("obtevan", id), 1);
        Projectile arrow = level.add(new Projectile(level));
        arrow.setPos(0, 1, 2);
        arrow.m_20334_(0, 0, -1);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        assertEquals(Pose.SWIMMING, player.m_20089_());
        assertEquals(1.0, arrow.m_20184_().f_82481_);
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player, magic())));
        LivingEntity victim = mob(0, 1);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, level.m_269111_().mobAttack(player)));
        assertEffect(player, MobEffects.f_19617_, 80, 0);
    }
}
