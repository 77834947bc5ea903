/*
 * Reflects projectiles near a player wearing this modifier on any armor piece. Instead of a tool
 * hook, a static Forge event handler runs once per player tick. It checks the four armor slots,
 * gathers living projectiles within 3 blocks that are moving toward the player, and reverses each
 * one's velocity.
 */
package com.obtevan.modifier;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

/**
 * 磁界
 * 防具に磁界がある間、周囲3ブロック以内に接近してくる飛び道具の速度を反転させて跳ね返す。
 * 毎ティック判定。
 */
@Mod.EventBusSubscriber(modid = "obtevan", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MagneticFieldModifier extends Modifier {

    /**
     * Each non-empty armor stack is checked against this id.
     */
    private static final ModifierId MODIFIER_ID = new ModifierId("obtevan", "magnetic_field");

    private static final double FIELD_RADIUS = 3.0;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Filtering on END keeps the handler to one pass per tick, since the event fires for both
        // phases.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        if (!player.m_6084_()) return;
        // 防具に磁界モディファイアがあるか
        if (!hasMagneticField(player)) return;

        AABB area = player.m_20191_().m_82400_(FIELD_RADIUS);
        List<Projectile> projectiles = player.m_9236_().m_6443_(Projectile.class, area,
                p -> p.m_6084_() && p.m_19749_() != player && isIncoming(player, p));

        for (Projectile projectile : projectiles) {
            reflectProjectile(player, projectile);
        }
    }

    private static boolean hasMagneticField(Player player) {
        // Any single piece with level above 0 is enough; the level itself and the number of such
        // pieces change nothing.
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = player.m_6844_(slot);
            if (stack.m_41619_()) continue;
            // A ToolStack is built from every non-empty armor stack on every tick.
            ToolStack tool = ToolStack.from(stack);
            if (tool.getModifierLevel(MODIFIER_ID) > 0) {
                return true;
            }
        }
        return false;
    }

    private static boolean isIncoming(Player player, Projectile projectile) {
        Vec3 projectileVelocity = projectile.m_20184_();
        Vec3 toProjectile = projectile.m_20182_().m_82546_(player.m_20182_());
        // Nearly still projectiles are skipped, since their direction is not meaningful.
        if (projectileVelocity.m_82556_() < 0.0001) return false;
        // 自分に向かっているか
        return projectileVelocity.m_82526_(toProjectile) < 0.0;
    }

    private static void reflectProjectile(Player player, Projectile projectile) {
        Vec3 vel = projectile.m_20184_();
        if (vel.m_82556_() < 0.0001) return;
        // 速度を反転して跳ね返す
        projectile.m_20256_(vel.m_82490_(-1.0));
        projectile.m_5602_(player);
        projectile.f_19812_ = true;
        projectile.f_19864_ = true;
    }
}
