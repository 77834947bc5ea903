// Stand-in for Minecraft 1.20.1's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) {}

    public BlockState m_49966_() {
        return defaultState;
    }

    /** Its registry id. */
    @Override
    public String toString() {
        // Minecraft prints Block{id}; this prints only the id.
        return String.valueOf(ForgeRegistries.BLOCKS.getKey(this));
    }
}
