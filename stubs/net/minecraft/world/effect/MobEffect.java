// Stand-in for Minecraft 1.20.1's MobEffect (not the game's code): an effect is kept on an entity, not applied.
package net.minecraft.world.effect;

public record MobEffect(String name) {}
