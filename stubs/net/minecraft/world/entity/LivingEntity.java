// Stand-in for Minecraft 1.20.1's LivingEntity: health, effects, equipment, and the
// Tinkers' Construct armor hooks that the game runs when it is hurt or its armor value is read.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final float maxHealth;
    private float health;
    public boolean fallFlying;

    public LivingEntity(Level level, float maxHealth) {
        super(level, 0.6F, 1.8F);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return maxHealth;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, maxHealth));
    }

    public void m_5634_(float amount) {
        // Forge's LivingHealEvent is not posted here, so no handler can change or cancel the heal.
        if (health > 0)
            m_21153_(health + amount);
    }

    public boolean m_21255_() {
        return fallFlying;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Any effect of the same kind is replaced outright; Minecraft merges the two, keeping the
        // higher amplifier and longer duration, and may refuse the effect.
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    /** The ADDITION modifiers that the ATTRIBUTES hooks of the armor pieces give for their slot, added up. */
    public double getAttributeValue(Attribute attribute) {
        double[] value = {0};
        for (var worn : new EquipmentContext(this).hooks(ModifierHooks.ATTRIBUTES, true))
            worn.hook().addAttributes(worn.tool(), worn.entry(), worn.slot(), (added, modifier) -> {
                if (added == attribute)
                    value[0] += modifier.amount();
            });
        return value[0];
    }

    /** Any DAMAGE_BLOCK: no damage; else ON_ATTACKED, then each MODIFY_DAMAGE; health falls; at 0 it dies. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || health <= 0)
            return false;
        EquipmentContext context = new EquipmentContext(this);
        for (var worn : context.hooks(ModifierHooks.DAMAGE_BLOCK, true))
            if (worn.hook().isDamageBlocked(worn.tool(), worn.entry(), context, worn.slot(), source, amount))
                return false;
        boolean direct = source.m_7639_() != null;
        for (var worn : context.hooks(ModifierHooks.ON_ATTACKED, true))
            worn.hook().onAttacked(worn.tool(), worn.entry(), context, worn.slot(), source, amount, direct);
        for (var worn : context.hooks(ModifierHooks.MODIFY_DAMAGE, true))
            amount = worn.hook().modifyDamageTaken(worn.tool(), worn.entry(), context, worn.slot(), source, amount, direct);
        // Health drops by the amount from the hooks alone: no hurt cooldown, armor, Resistance or
        // Absorption lowers it, unlike Minecraft.
        m_21153_(health - amount);
        if (health <= 0)
            m_6667_(source);
        return true;
    }

    /** Posts LivingDeathEvent; a canceled event leaves it alive, else it is removed. */
    public void m_6667_(DamageSource source) {
        // Minecraft removes a dead entity only after a 20-tick death animation; here removal is
        // immediate.
        if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
            removed = true;
    }
}
