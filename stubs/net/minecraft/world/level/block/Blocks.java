// Stand-in for Minecraft 1.20.1's Blocks: the few vanilla blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block AIR = register("air");
    public static final Block f_50069_ = register("stone");
    public static final Block f_50259_ = register("end_stone");
    public static final Block f_50450_ = register("magma_block");
    public static final Block f_50083_ = register("fire");
    public static final Block f_50084_ = register("soul_fire");

    private static Block register(String name) {
        Block block = new Block(new BlockBehaviour.Properties());
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
