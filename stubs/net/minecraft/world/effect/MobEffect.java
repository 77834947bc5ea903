// Stand-in for Minecraft 1.20.1's MobEffect: an effect is kept on an entity, not applied.
package net.minecraft.world.effect;

public record MobEffect(String name) {}
