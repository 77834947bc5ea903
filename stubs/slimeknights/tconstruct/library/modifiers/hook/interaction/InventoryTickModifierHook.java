// Stand-in for Tinkers' Construct 3's InventoryTickModifierHook.
package slimeknights.tconstruct.library.modifiers.hook.interaction;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public interface InventoryTickModifierHook {
    void onInventoryTick(IToolStackView tool, ModifierEntry modifier, Level world, LivingEntity holder,
                         int itemSlot, boolean isSelected, boolean isCorrectSlot, ItemStack stack);
}
