/*
 * Mod entry point that the loader constructs. The constructor takes the mod event bus and attaches
 * the ore block register to it. It then queues one constructor reference per modifier id on a
 * Tinkers' Construct modifier register and attaches that register last. Nothing is registered
 * during construction; both registers fill when the bus later fires the registry events, so all
 * queuing has to happen here first.
 */
package com.obtevan;

import com.obtevan.modifier.AbyssalRequiemModifier;
import com.obtevan.modifier.AstralAegisModifier;
import com.obtevan.modifier.CrawlingModifier;
import com.obtevan.modifier.CrimsonThornsModifier;
import com.obtevan.modifier.CryofreezeModifier;
import com.obtevan.modifier.CrystallizeModifier;
import com.obtevan.modifier.HeavyModifier;
import com.obtevan.modifier.IceThornsModifier;
import com.obtevan.modifier.IncendiumModifier;
import com.obtevan.modifier.InfernoModifier;
import com.obtevan.modifier.LaserPrismGuardModifier;
import com.obtevan.modifier.LongSparkGuardModifier;
import com.obtevan.modifier.MagneticFieldModifier;
import com.obtevan.modifier.ReduceModifier;
import com.obtevan.modifier.SuperBlastModifier;
import com.obtevan.modifier.SuperReduceModifier;
import com.obtevan.modifier.SurviveModifier;
import com.obtevan.modifier.ToughModifier;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import slimeknights.tconstruct.library.modifiers.util.ModifierDeferredRegister;

/**
 * 鉱石ブロックと 18 種の防具モディファイアを登録する。
 */
@Mod("obtevan")
public class Obtevan {
    /**
     * This single register covers all modifiers in the obtevan namespace. Ids are given without a
     * namespace, so "heavy" becomes obtevan:heavy.
     */
    private static final ModifierDeferredRegister MODIFIERS = ModifierDeferredRegister.create("obtevan");

    public Obtevan() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Attaching here lets the twelve ore blocks register when the block registry event fires
        // on this bus.
        ModMetals.BLOCKS.register(modEventBus);

        // Each id pairs with the class named after it in camel case plus Modifier, which StartTest
        // checks. The constructor reference runs at registration and gives one instance per id.
        MODIFIERS.register("abyssal_requiem", AbyssalRequiemModifier::new);
        MODIFIERS.register("astral_aegis", AstralAegisModifier::new);
        MODIFIERS.register("crawling", CrawlingModifier::new);
        MODIFIERS.register("crimson_thorns", CrimsonThornsModifier::new);
        MODIFIERS.register("cryofreeze", CryofreezeModifier::new);
        MODIFIERS.register("crystallize", CrystallizeModifier::new);
        MODIFIERS.register("heavy", HeavyModifier::new);
        MODIFIERS.register("ice_thorns", IceThornsModifier::new);
        MODIFIERS.register("incendium", IncendiumModifier::new);
        MODIFIERS.register("inferno", InfernoModifier::new);
        MODIFIERS.register("laser_prism_guard", LaserPrismGuardModifier::new);
        MODIFIERS.register("long_spark_guard", LongSparkGuardModifier::new);
        MODIFIERS.register("magnetic_field", MagneticFieldModifier::new);
        MODIFIERS.register("reduce", ReduceModifier::new);
        MODIFIERS.register("super_blast", SuperBlastModifier::new);
        MODIFIERS.register("super_reduce", SuperReduceModifier::new);
        MODIFIERS.register("survive", SurviveModifier::new);
        MODIFIERS.register("tough", ToughModifier::new);
        // The register is attached only after every id is queued, so all eighteen are present when
        // the registry event arrives.
        MODIFIERS.register(modEventBus);
    }
}
