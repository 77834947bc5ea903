// Stand-in for Minecraft 1.20.1's RuleTest: what an ore replaces; no terrain here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public interface RuleTest {}
