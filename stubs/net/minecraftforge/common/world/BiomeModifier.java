// Stand-in for Forge 47's BiomeModifier: no biomes are modified here.
package net.minecraftforge.common.world;

public interface BiomeModifier {}
