// Stand-in for Tinkers' Construct 3's DamageBlockModifierHook.
package slimeknights.tconstruct.library.modifiers.hook.armor;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;

import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public interface DamageBlockModifierHook {
    boolean isDamageBlocked(IToolStackView tool, ModifierEntry modifier, EquipmentContext context,
                            EquipmentSlot slotType, DamageSource source, float amount);
}
