// Stand-in for Minecraft 1.20.1's Biome: only a biome key's type; no terrain here.
package net.minecraft.world.level.biome;

public class Biome {}
