/*
 * Shared base for the mod's tests. Subclasses inherit the level and player and use these helpers
 * to build armour carrying one modifier, equip it, spawn mobs with 20 health, and deal magic or
 * mob-attack damage. assertEffect passes the effect's name into every failure message, so a failed
 * check names the effect.
 */
package com.obtevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;

import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

/** The mod loaded once as the host does; a fresh level with a player at 0, 0, 0 for each test. */
abstract class ModTest {
    /**
     * This field is static, so loading runs once when the class is initialised and every test
     * shares the resulting mod bus. WorldGenTest posts data events on it.
     */
    static final IEventBus MOD_BUS = ModLoader.load();

    /**
     * These fields are instance fields, so JUnit's one-instance-per-test gives each test its own
     * level and player.
     */
    final ServerLevel level = new ServerLevel();
    final Player player = level.add(new Player(level));

    static ItemStack armor(String modifier, int modifierLevel) {
        // The modifier is written through ToolStack under the obtevan namespace at the requested
        // level, on a stack built with 100 as its argument.
        ItemStack stack = new ItemStack(100);
        ToolStack.from(stack).addModifier(new ModifierId("obtevan", modifier), modifierLevel);
        return stack;
    }

    Player wearing(String modifier) {
        player.setItemSlot(EquipmentSlot.CHEST, armor(modifier, 1));
        return player;
    }

    LivingEntity mob(double x, double z) {
        // Mobs have 20 health and stand at y 0, so distances are measured on x and z only.
        LivingEntity mob = level.add(new LivingEntity(level, 20));
        mob.setPos(x, 0, z);
        return mob;
    }

    DamageSource magic() {
        return level.m_269111_().m_269425_();
    }

    void hurt(LivingEntity target, LivingEntity attacker, float amount) {
        // The damage source is a mob attack that names the attacker, which gives retaliating
        // modifiers an entity to act on.
        target.m_6469_(level.m_269111_().mobAttack(attacker), amount);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++)
            level.tick();
    }

    static void assertEffect(LivingEntity entity, MobEffect effect, int duration, int amplifier) {
        MobEffectInstance instance = entity.m_21124_(effect);
        assertNotNull(instance, effect.name());
        assertEquals(duration, instance.duration(), effect.name());
        assertEquals(amplifier, instance.amplifier(), effect.name());
    }
}
