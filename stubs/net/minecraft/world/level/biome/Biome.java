// Stand-in for Minecraft 1.20.1's Biome (not the game's code): only a biome key's type; no terrain here.
package net.minecraft.world.level.biome;

public class Biome {}
