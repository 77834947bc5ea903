// Stand-in for Minecraft 1.20.1's GenerationStep.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    public enum Decoration {
        UNDERGROUND_ORES
    }
}
