// Stand-in for Minecraft 1.20.1's PlacementModifier: no terrain is placed here.
package net.minecraft.world.level.levelgen.placement;

public interface PlacementModifier {}
