// Stand-in for Forge 47's BiomeModifier (not Forge's code): no biomes are modified here.
package net.minecraftforge.common.world;

public interface BiomeModifier {}
