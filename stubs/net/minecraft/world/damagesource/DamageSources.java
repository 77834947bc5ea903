// Stand-in for Minecraft 1.20.1's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource m_269425_() {
        return source("magic", null);
    }

    public DamageSource m_269063_() {
        return source("drown", null);
    }

    public DamageSource m_269374_(Entity attacker) {
        return new DamageSource(DamageTypes.f_268440_, attacker);
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        return source("mob_attack", attacker);
    }

    private static DamageSource source(String type, Entity entity) {
        return new DamageSource(ResourceKey.m_135785_(Registries.DAMAGE_TYPE, new ResourceLocation(type)), entity);
    }
}
