// Stand-in for Minecraft 1.20.1's DamageType: only a damage type key's type.
package net.minecraft.world.damagesource;

public class DamageType {}
