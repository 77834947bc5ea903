/*
 * Tests the modifiers that react to kills, lethal hits, player ticks and projectiles near the
 * wearer. Each test starts from ModTest's fresh level, equips armour carrying one modifier and
 * then drives it, either by hurting an entity, posting a tick event or ticking the level. It then
 * checks health, pose, effects, or projectile velocity and owner.
 */
package com.obtevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class EventModifiersTest extends ModTest {
    @Test
    void abyssalRequiemHealsAndShieldsThePlayerWhoKills() {
        player.setItemSlot(EquipmentSlot.HEAD, armor("abyssal_requiem", 1));
        player.setItemSlot(EquipmentSlot.CHEST, armor("abyssal_requiem", 1));
        // Health is set to 10 to leave room for the heal. Reading 14 afterwards means the kill by
        // a player wearing two level-1 pieces restored 4.
        player.m_21153_(10);
        LivingEntity victim = level.add(new LivingEntity(level, 30));
        hurt(victim, player, 100);
        assertFalse(victim.m_6084_());
        assertEquals(14F, player.m_21223_(), 1e-4);
        assertEffect(player, MobEffects.f_19617_, 160, 1);
    }

    @Test
    void onlyPlayersReapOrSurvive() {
        // Both are plain mobs rather than players. The killer gains no effect and the victim
        // wearing survive still dies.
        LivingEntity killer = mob(0, 1), victim = mob(0, 2);
        killer.setItemSlot(EquipmentSlot.CHEST, armor("abyssal_requiem", 1));
        victim.setItemSlot(EquipmentSlot.CHEST, armor("survive", 1));
        hurt(victim, killer, 100);
        assertFalse(victim.m_6084_());
        assertNull(killer.m_21124_(MobEffects.f_19617_));
    }

    @Test
    void crawlingKeepsTheWearerSwimmingUntilTakenOffOutOfWater() {
        wearing("crawling");
        level.tick();
        assertEquals(Pose.SWIMMING, player.m_20089_());
        assertEffect(player, MobEffects.f_19606_, 40, 0);
        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        // With the armour off but the player in water, the pose stays SWIMMING. It returns to
        // STANDING only once the player is out of water as well.
        player.inWater = true;
        level.tick();
        assertEquals(Pose.SWIMMING, player.m_20089_());
        player.inWater = false;
        level.tick();
        assertEquals(Pose.STANDING, player.m_20089_());
    }

    @Test
    void crawlingLeavesAVanillaCrawlUnderACeilingAlone() {
        // A block at y 1 sits over the player's position. The test checks that the modifier keeps
        // the SWIMMING pose the player already holds.
        level.setBlock(new BlockPos(0, 1, 0), Blocks.f_50069_.m_49966_());
        player.m_20124_(Pose.SWIMMING);
        level.tick();
        assertEquals(Pose.SWIMMING, player.m_20089_());
    }

    @Test
    void crawlingWaitsForTheEndOfTheTick() {
        // Posting only the START phase, without ticking the level, leaves the pose STANDING.
        // StartTest shows that the END phase sets it.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, wearing("crawling")));
        assertEquals(Pose.STANDING, player.m_20089_());
    }

    @Test
    void magneticFieldTurnsBackProjectilesComingAtThePlayer() {
        // All motion is along z. incoming is at z 2 moving toward the player, leaving is at z -2
        // moving away, and own is owned by the player and also moving toward them.
        Projectile incoming = projectile(0, 2, -1), leaving = projectile(0, -2, -1), own = projectile(1, 2, -1);
        own.m_5602_(player);
        wearing("magnetic_field");
        level.tick();
        // Only incoming is reversed, from -1 to 1, and it takes the player as owner. The
        // projectile moving away and the player's own one keep a z velocity of -1.
        assertEquals(1.0, incoming.m_20184_().f_82481_);
        assertSame(player, incoming.m_19749_());
        assertEquals(-1.0, leaving.m_20184_().f_82481_);
        assertNull(leaving.m_19749_());
        assertEquals(-1.0, own.m_20184_().f_82481_);
    }

    @Test
    void surviveTurnsALethalHitIntoOneHealth() {
        // A 100-point magic hit on 20 health is lethal. The wearer is left alive at exactly 1
        // health, with two effects lasting 100 ticks.
        wearing("survive").m_6469_(magic(), 100);
        assertTrue(player.m_6084_());
        assertEquals(1F, player.m_21223_());
        assertEffect(player, MobEffects.f_19606_, 100, 4);
        assertEffect(player, MobEffects.f_19605_, 100, 1);
    }

    /**
     * Places a projectile at height 1 over the given x and z, with velocity only along z.
     */
    private Projectile projectile(double x, double z, double speed) {
        Projectile projectile = level.add(new Projectile(level));
        projectile.setPos(x, 1, z);
        projectile.m_20334_(0, 0, speed);
        return projectile;
    }
}
