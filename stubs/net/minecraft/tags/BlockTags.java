// Stand-in for Minecraft 1.20.1's BlockTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13061_ = new TagKey<>(Registries.BLOCK, new ResourceLocation("base_stone_overworld"));
    public static final TagKey<Block> f_13062_ = new TagKey<>(Registries.BLOCK, new ResourceLocation("base_stone_nether"));
}
