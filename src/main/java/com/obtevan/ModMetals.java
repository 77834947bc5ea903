/*
 * Declares the mod's ore blocks as deferred registrations on one block register under the obtevan
 * namespace. Each static field calls ore, which queues a supplier that builds a plain Block from
 * the properties of one vanilla block. The blocks exist only after Obtevan attaches BLOCKS to the
 * mod event bus and the block registry event fires.
 */
package com.obtevan;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 鉱石ブロック
 * ModWorldGen が生成する 12 種の鉱石。性質は石と同じ。
 */
public final class ModMetals {
    private ModMetals() {}

    /**
     * Every ore goes through this one register. Until Obtevan hands it the mod event bus, the
     * RegistryObject fields below are unbound, and calling get() on them throws.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "obtevan");

    /**
     * The string given to ore becomes the registry path, so this block is looked up as
     * obtevan:hirolite_ore. StartTest and the generated world-generation files rely on these exact
     * names.
     */
    public static final RegistryObject<Block> HIROLITE_ORE = ore("hirolite_ore");
    public static final RegistryObject<Block> OURITE_ORE = ore("ourite_ore");
    public static final RegistryObject<Block> HACHILITE_ORE = ore("hachilite_ore");
    public static final RegistryObject<Block> KANILITE_ORE = ore("kanilite_ore");
    public static final RegistryObject<Block> CHIRITE_ORE = ore("chirite_ore");
    public static final RegistryObject<Block> IGNIZ_ORE = ore("igniz_ore");
    public static final RegistryObject<Block> MOMONGAITE_ORE = ore("momongaite_ore");
    public static final RegistryObject<Block> TIBERIUM_ORE = ore("tiberium_ore");
    public static final RegistryObject<Block> SEIREN_ORE = ore("seiren_ore");
    public static final RegistryObject<Block> OSTLUM_ORE = ore("ostlum_ore");
    public static final RegistryObject<Block> STANNOIDEA_ORE = ore("stannoidea_ore");
    public static final RegistryObject<Block> SULPHUR_ORE = ore("sulphur_ore");

    /**
     * The supplier is not run here. DeferredRegister calls it when the block registry is filled,
     * which builds one new Block per name at that time.
     */
    private static RegistryObject<Block> ore(String name) {
        return BLOCKS.register(name, () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)));
    }
}
