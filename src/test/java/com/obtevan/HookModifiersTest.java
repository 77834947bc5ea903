/*
 * Tests the modifiers that cut damage, strike back at attackers or nearby mobs, switch on below or
 * above half health, block damage at a durability cost, add gravity, build up to an explosion or
 * add armour. Each test equips armour from ModTest and drives it with magic damage, mob hits or
 * level ticks. Expected values are worked out from the player's starting 20 health and each
 * modifier's numbers.
 */
package com.obtevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class HookModifiersTest extends ModTest {
    @Test
    void reduceTakesFifteenPercentOff() {
        // 10 damage less 15% is 8.5, so health falls from 20 to 11.5.
        wearing("reduce").m_6469_(magic(), 10);
        assertEquals(11.5F, player.m_21223_(), 1e-4);
    }

    @Test
    void superReduceHalvesTheDamage() {
        // Half of 10 is 5, leaving 15 of 20.
        wearing("super_reduce").m_6469_(magic(), 10);
        assertEquals(15F, player.m_21223_(), 1e-4);
    }

    @Test
    void astralAegisTakesTenPercentOffAndStrikesOthersWithinSixBlocks() {
        // near (5 blocks) and ally (3 blocks) are within six blocks; far (8 blocks) is not. ally
        // shares the player's team, so only near loses 2.
        LivingEntity near = mob(0, 5), far = mob(0, 8), ally = mob(0, 3);
        player.team = ally.team = "blue";
        wearing("astral_aegis").m_6469_(magic(), 10);
        // 10 damage less 10% is 9, so the player keeps 11.
        assertEquals(11F, player.m_21223_(), 1e-4);
        assertEquals(List.of(18F, 20F, 20F), List.of(near.m_21223_(), far.m_21223_(), ally.m_21223_()));
    }

    @Test
    void crimsonThornsTakesSixtyFivePercentOffAndReflectsHalfButNotThorns() {
        LivingEntity attacker = mob(0, 1);
        attacker.setItemSlot(EquipmentSlot.CHEST, armor("crimson_thorns", 1));
        // The incoming 10 less 65% is 3.5, leaving the player at 16.5. Half of the original 10,
        // which is 5, goes back toward the attacker.
        hurt(wearing("crimson_thorns"), attacker, 10);
        assertEquals(16.5F, player.m_21223_(), 1e-4);
        // the attacker's own thorns cut the 5 reflected to 1.75, and send nothing back
        assertEquals(18.25F, attacker.m_21223_(), 1e-4);
    }

    @Test
    void iceThornsSlowsTheAttackerAndTakesHitsCausedByOtherEntities() {
        LivingEntity attacker = mob(0, 1);
        hurt(wearing("ice_thorns"), attacker, 2);
        assertEffect(attacker, MobEffects.f_19597_, 180, 2);
        // A hit whose source entity is a projectile also lands in full. Two hits of 2 take health
        // from 20 to 16.
        assertTrue(player.m_6469_(level.m_269111_().m_269374_(new Projectile(level)), 2));
        assertEquals(16F, player.m_21223_(), 1e-4);
    }

    @Test
    void laserPrismGuardStrikesOthersWithinEightPlusLevelBlocks() {
        // At level 2 the radius is 8 + 2 = 10. The mob at 10 blocks loses 2, and the one at 11
        // blocks is untouched.
        LivingEntity near = mob(0, 10), far = mob(0, 11);
        player.setItemSlot(EquipmentSlot.CHEST, armor("laser_prism_guard", 2));
        player.m_6469_(magic(), 1);
        assertEquals(List.of(18F, 20F), List.of(near.m_21223_(), far.m_21223_()));
    }

    @Test
    void longSparkGuardStrikesOnlyTheNearestInLineOfSight() {
        // at4 and at8 lie on the same line along z, and only the nearer one is struck, for 1.15 ×
        // 2.5 = 2.875. aside is closer than at4 yet takes nothing.
        LivingEntity at4 = mob(0, 4), at8 = mob(0, 8), aside = mob(3, 2);
        wearing("long_spark_guard").m_6469_(magic(), 1);
        assertEquals(20F - 1.15F * 2.5F, at4.m_21223_(), 1e-4);
        assertEquals(List.of(20F, 20F), List.of(at8.m_21223_(), aside.m_21223_()));
    }

    @Test
    void cryofreezeAtHalfHealthSlowsAttackersAndThawsAndHealsInWater() {
        LivingEntity attacker = mob(0, 1);
        // Health 10 is exactly half of 20. The 1-point hit then leaves 9, and the water tick adds
        // 0.1 to reach the 9.1 checked below.
        wearing("cryofreeze").m_21153_(10);
        hurt(player, attacker, 1);
        assertEffect(attacker, MobEffects.f_19597_, 300, 1);
        assertEffect(player, MobEffects.f_19605_, 60, 1);
        // Regeneration from the hit is removed so that the 40-tick regeneration from the water
        // tick can be told apart.
        player.m_21195_(MobEffects.f_19605_);
        player.ticksFrozen = 100;
        player.inWater = true;
        level.tick();
        assertEquals(0, player.ticksFrozen);
        assertEquals(9.1F, player.m_21223_(), 1e-4);
        assertEffect(player, MobEffects.f_19605_, 40, 1);
    }

    @Test
    void incendiumAtHalfHealthWeakensAttackersAndGuardsAndHealsInFire() {
        LivingEntity attacker = mob(0, 1);
        wearing("incendium").m_21153_(10);
        hurt(player, attacker, 1);
        assertEffect(attacker, MobEffects.f_19613_, 300, 1);
        assertEffect(player, MobEffects.f_19605_, 60, 1);
        player.m_21195_(MobEffects.f_19605_);
        // Standing in lava plays the part that water plays for cryofreeze. It gives fire
        // resistance and regeneration for 40 ticks and moves health from 9 to 9.1.
        player.inLava = true;
        level.tick();
        assertEffect(player, MobEffects.f_19607_, 40, 0);
        assertEffect(player, MobEffects.f_19605_, 40, 1);
        assertEquals(9.1F, player.m_21223_(), 1e-4);
    }

    @Test
    void aboveHalfHealthCryofreezeAndIncendiumStandDown() {
        LivingEntity attacker = mob(0, 1);
        player.setItemSlot(EquipmentSlot.HEAD, armor("cryofreeze", 1));
        player.setItemSlot(EquipmentSlot.CHEST, armor("incendium", 1));
        // a potion's slowness stays; the slowness cryofreeze gives and incendium's own fire resistance go
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1800, 0));
        // This first tick is at full health, and the potion's 1800-tick slowness is left exactly
        // as it was.
        level.tick();
        assertEffect(player, MobEffects.f_19597_, 1800, 0);
        // These two instances match what the modifiers themselves give: slowness for 300 ticks at
        // amplifier 1, and fire resistance for 40 ticks with flags false, false, true. Above half
        // health, the next tick removes both and leaves ticksFrozen at 100.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 300, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 40, 0, false, false, true));
        player.ticksFrozen = 100;
        level.tick();
        assertNull(player.m_21124_(MobEffects.f_19597_));
        assertNull(player.m_21124_(MobEffects.f_19607_));
        assertEquals(100, player.ticksFrozen);
        hurt(player, attacker, 1);
        assertNull(attacker.m_21124_(MobEffects.f_19597_));
        assertNull(attacker.m_21124_(MobEffects.f_19613_));
    }

    @Test
    void infernoEmpowersFromHalfHealthBurnsAttackersAndDrownsInWater() {
        LivingEntity attacker = mob(0, 1);
        wearing("inferno").m_21153_(10);
        // At 10 health this tick gives fire resistance and a level-4 effect, each for 40 ticks.
        level.tick();
        assertEffect(player, MobEffects.f_19607_, 40, 0);
        assertEffect(player, MobEffects.f_19600_, 40, 4);
        // The player is at 10 when hit and the attacker is slowed and set alight. In the next
        // test, a hit taken at 9.5 leaves the attacker alone.
        hurt(player, attacker, 0.5F);
        assertEffect(attacker, MobEffects.f_19597_, 300, 1);
        assertTrue(attacker.m_6060_());
        player.inWater = true;
        // In water the wearer dies within the single tick.
        level.tick();
        assertFalse(player.m_6084_());
    }

    @Test
    void infernoUnderHalfHealthLiftsItsEffectsAndSparesAttackers() {
        LivingEntity attacker = mob(0, 1);
        wearing("inferno");
        level.tick();
        // 9.5 is just under half of 20, so the next tick lifts both effects.
        player.m_21153_(9.5F);
        level.tick();
        assertNull(player.m_21124_(MobEffects.f_19607_));
        assertNull(player.m_21124_(MobEffects.f_19600_));
        hurt(player, attacker, 1);
        assertNull(attacker.m_21124_(MobEffects.f_19597_));
        assertFalse(attacker.m_6060_());
    }

    @Test
    void crystallizeSpendsDurabilityOnceAndBlocksAllDamageForTwentySeconds() {
        ItemStack armor = armor("crystallize", 1);
        player.setItemSlot(EquipmentSlot.CHEST, armor);
        // Dropping to 4 triggers on that tick. It spends 5 durability and gives slowness for 400
        // ticks at amplifier 7.
        healthTicks(4);
        assertEquals(5, armor.damage);
        assertEffect(player, MobEffects.f_19597_, 400, 7);
        // After 399 more ticks, damage is still refused and no more durability is spent. The 400th
        // tick ends the guard, which is twenty seconds at 20 ticks a second.
        ticks(399);
        assertFalse(player.m_6469_(magic(), 3));
        assertEquals(5, armor.damage);
        level.tick();
        assertTrue(player.m_6469_(magic(), 1));
    }

    @Test
    void crystallizeTriggersAgainOnlyAfterRecoveringAndWithDurabilityLeft() {
        ItemStack armor = armor("crystallize", 1);
        player.setItemSlot(EquipmentSlot.CHEST, armor);
        // Staying at 4 does not trigger again. Rising to 5 and dropping back to 4 does, so the
        // damage is 5 + 5 = 10.
        healthTicks(4, 4, 5, 4);
        assertEquals(10, armor.damage);
        armor.damage = 96;
        // With damage set to 96, the same rise and drop spends nothing.
        healthTicks(5, 4);
        assertEquals(96, armor.damage);
    }

    /**
     * Sets each health and then ticks once, so every value is seen by exactly one tick.
     */
    private void healthTicks(float... healths) {
        for (float health : healths) {
            player.m_21153_(health);
            level.tick();
        }
    }

    @Test
    void heavyPullsTheHolderDownInTheAir() {
        wearing("heavy");
        // Two ticks in the air, starting from rest, leave a y velocity of -0.032.
        ticks(2);
        assertEquals(-0.032, player.m_20184_().f_82480_, 1e-9);
    }

    @Test
    void heavyLeavesGroundedGravityFreeGlidingAndHandHeldAlone() {
        // Each tick covers one exempt case in turn: on the ground, no gravity, gliding, and held
        // in the main hand. After all four, the y velocity is still 0.
        wearing("heavy").onGround = true;
        level.tick();
        player.onGround = false;
        player.noGravity = true;
        level.tick();
        player.noGravity = false;
        player.fallFlying = true;
        level.tick();
        player.fallFlying = false;
        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        player.setItemSlot(EquipmentSlot.MAINHAND, armor("heavy", 1));
        level.tick();
        assertEquals(0, player.m_20184_().f_82480_);
    }

    @Test
    void onTheClientSideOnlyCrawlingActsAndOnlyOnThePose() {
        // A Level built with true is the client side. There heavy leaves the velocity at 0, and
        // crawling sets the pose without giving the effect it adds on the server.
        Level client = new Level(true);
        Player holder = client.add(new Player(client));
        holder.setItemSlot(EquipmentSlot.CHEST, armor("heavy", 1));
        holder.setItemSlot(EquipmentSlot.HEAD, armor("crawling", 1));
        client.tick();
        client.tick();
        assertEquals(0, holder.m_20184_().f_82480_);
        assertEquals(Pose.SWIMMING, holder.m_20089_());
        assertNull(holder.m_21124_(MobEffects.f_19606_));
    }

    @Test
    void superBlastExplodesOnceAfterOneHundredTicksBurning() {
        // The wearer is set on fire for 10 seconds at (1, 64, 1). Nothing explodes within 100
        // ticks, and by tick 150 exactly one blast of power 5 has gone off at the wearer's
        // position, with the wearer as source.
        wearing("super_blast").setPos(1, 64, 1);
        player.m_20254_(10);
        ticks(100);
        assertTrue(level.explosions.isEmpty());
        ticks(50);
        assertEquals(1, level.explosions.size());
        ServerLevel.Explosion explosion = level.explosions.get(0);
        assertSame(player, explosion.source());
        assertEquals(List.of(1.0, 64.0, 1.0, 5.0), List.of(explosion.x(), explosion.y(), explosion.z(), (double) explosion.power()));
    }

    @Test
    void superBlastChargeResetsOffTheHazardOrOutOfTheArmorSlot() {
        ItemStack armor = armor("super_blast", 1);
        player.setItemSlot(EquipmentSlot.CHEST, armor);
        // This block under the player at y -1 is the hazard that builds the charge.
        level.setBlock(new BlockPos(0, -1, 0), Blocks.f_50450_.m_49966_());
        ticks(60);
        // The charge runs for 60 ticks, then resets after one tick off the block. It runs 60 more,
        // then resets after one tick with the armour in the main hand. After that, the blast needs
        // 60 + 41 = 101 fresh ticks, which shows each count restarted from zero.
        player.setPos(5, 0, 5);
        level.tick();
        player.setPos(0, 0, 0);
        ticks(60);
        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        player.setItemSlot(EquipmentSlot.MAINHAND, armor);
        level.tick();
        player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        player.setItemSlot(EquipmentSlot.CHEST, armor);
        ticks(60);
        assertTrue(level.explosions.isEmpty());
        ticks(41);
        assertEquals(1, level.explosions.size());
    }

    @Test
    void toughAddsHalfAnArmorPointForEachPiece() {
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET))
            player.setItemSlot(slot, armor("tough", 1));
        // Four pieces at level 1 give 4 × 0.5 = 2 armour points.
        assertEquals(2.0, player.getAttributeValue(Attributes.f_22284_));
    }
}
