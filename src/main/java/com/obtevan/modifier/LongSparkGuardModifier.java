/*
 * When the armor is hit, strikes one entity in the holder's line of sight. applyLongsparkEffect
 * walks five sample points along the look direction, nearest first. It uses findEntityInFront to
 * query a small box at each point, and damages only the first living, non-allied entity found.
 * Damage grows with the distance index and with the level.
 */
package com.obtevan.modifier;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.armor.OnAttackedModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public class LongSparkGuardModifier extends Modifier implements OnAttackedModifierHook {

    @Override
    protected void registerHooks(ModuleHookMap.Builder builder) {
        builder.addHook(this, ModifierHooks.ON_ATTACKED);
    }

    @Override
    public void onAttacked(IToolStackView tool, ModifierEntry modifier, EquipmentContext context,
            EquipmentSlot slotType, DamageSource source, float amount, boolean isDirectDamage) {
        LivingEntity holder = context.getEntity();
        if (holder.m_9236_().f_46443_)
            return;
        if (!holder.m_6084_())
            return;

        // The level is passed through unchanged, and levels above 5 still work because the tables
        // are indexed by distance, not level.
        int level = modifier.getLevel();
        applyLongsparkEffect(holder.m_9236_(), holder, level);
    }

    public static void applyLongsparkEffect(Level world, LivingEntity holder, int level) {
        if (world == null || world.f_46443_)
            return;
        if (holder == null || !holder.m_6084_())
            return;
        if (level <= 0)
            return;

        // ロングスパーク距離 (2, 4, 6, 8, 10)
        double[] sparkDis = { 2.0, 4.0, 6.0, 8.0, 10.0 };
        // ダメージテーブル
        float[] sparkDamage = {
                (float) (0.5 * (1.5 + level)),
                (float) (1.15 * (1.5 + level)),
                (float) (2.15 * (1.6 + level)),
                (float) (3.15 * (1.6 + level)),
                (float) (5.15 * (2.0 + level))
        };

        DamageSource source = world.m_269111_().m_269425_();

        // 近い距離から順に確認して、持ち主が向く直線上の最も近い生物一体にのみダメージを入れる
        for (int i = 0; i < sparkDis.length; i++) {
            LivingEntity target = findEntityInFront(holder, sparkDis[i]);
            if (target != null && !target.m_7307_(holder)) {
                target.m_6469_(source, sparkDamage[i]);
                break; // 一体に対してのみダメージを与えて終了
            }
        }
    }

    /**
     * プレイヤーの向きに沿って指定距離の位置にいるエンティティを検索する
     */
    private static LivingEntity findEntityInFront(LivingEntity holder, double distance) {
        // 視線の方向ベクトルを取得
        Vec3 lookVec = holder.m_20154_().m_82541_(); // 正規化した方向ベクトル

        // 目線の位置を取得（目の高さの70%程度）
        Vec3 eyePos = holder.m_20182_().m_82520_(0, holder.m_20192_() * 0.7, 0);

        // 指定距離先の座標を計算
        Vec3 targetPos = eyePos.m_82549_(lookVec.m_82490_(distance));

        // そのエリア内のエンティティを検索
        AABB searchArea = new AABB(
                targetPos.f_82479_ - 0.5, targetPos.f_82480_ - 1,
                targetPos.f_82481_ - 0.5,
                targetPos.f_82479_ + 0.5, targetPos.f_82480_ + 1,
                targetPos.f_82481_ + 0.5);

        // Each sample box is 1 wide and 2 tall, centered on a point 2 blocks from its neighbours,
        // so the boxes leave gaps along the line.
        List<LivingEntity> entities = holder.m_9236_().m_6443_(LivingEntity.class, searchArea,
                e -> e != holder && e.m_6084_() && !e.m_7307_(holder));

        // The result is the first element of the query result, not necessarily the entity nearest
        // the point.
        return entities.isEmpty() ? null : entities.get(0); // 最初に見つかった生物を返す
    }
}
