/*
 * An armor modifier that hooks two Tinkers' Construct armor events. Through MODIFY_DAMAGE it cuts
 * incoming damage by a flat 10%, and through ON_ATTACKED it strikes every other qualifying living
 * entity near the wearer. The damage of that strike scales with the modifier level, while the
 * damage cut does not.
 */
package com.obtevan.modifier;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.armor.ModifyDamageModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.armor.OnAttackedModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public class AstralAegisModifier extends Modifier implements OnAttackedModifierHook, ModifyDamageModifierHook {
    private static final float DAMAGE_REDUCTION = 0.1f; // 10% damage reduction
    private static final double RADIUS = 6.0;

    @Override
    protected void registerHooks(ModuleHookMap.Builder builder) {
        builder.addHook(this, ModifierHooks.ON_ATTACKED, ModifierHooks.MODIFY_DAMAGE);
    }

    @Override
    public float modifyDamageTaken(IToolStackView tool, ModifierEntry modifier, EquipmentContext context, 
                                  EquipmentSlot slotType, DamageSource source, float amount, boolean isDirectDamage) {
        // The modifier level is not used here, so any level gives the same cut: 10 incoming
        // becomes 9.
        return amount * (1.0f - DAMAGE_REDUCTION);
    }

    @Override
    public void onAttacked(IToolStackView tool, ModifierEntry modifier, EquipmentContext context, 
                          EquipmentSlot slotType, DamageSource source, float amount, boolean isDirectDamage) {
        LivingEntity holder = context.getEntity();
        // Nothing happens when the level's f_46443_ flag is set, or when the holder fails m_6084_.
        if (holder.m_9236_().f_46443_) {
            return;
        }
        
        if (!holder.m_6084_()) {
            return;
        }
        
        applyAstralAegis(holder, modifier.getLevel());
    }

    private static void applyAstralAegis(LivingEntity holder, int level) {
        if (level <= 0) return;

        Level world = holder.m_9236_();
        // For example, level 3 deals 6 damage to each target.
        float damage = 2.0f * level;
        
        // AOE damage
        List<LivingEntity> targets = world.m_6443_(
            LivingEntity.class,
            holder.m_20191_().m_82400_(RADIUS),
            entity -> entity != holder && entity.m_6084_() && !entity.m_7307_(holder)
        );
        
        for (LivingEntity target : targets) {
            // Each target is hit once per call, with the full damage and one shared damage-source
            // kind.
            target.m_6469_(world.m_269111_().m_269425_(), damage);
        }
    }
}
