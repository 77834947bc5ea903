// Stand-in for Tinkers' Construct 3's EquipmentContext: an entity's equipment, and
// the hooks of the modifiers on it, which the stand-in game calls as Tinkers' does.
package slimeknights.tconstruct.library.tools.context;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.module.ModuleHook;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public class EquipmentContext {
    public record Worn<T>(T hook, EquipmentSlot slot, ItemStack stack, ToolStack tool, ModifierEntry entry) {}

    private final LivingEntity entity;

    public EquipmentContext(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    /** The given hook of each modifier worn that registered it, on the armor only or on all equipment. */
    public <T> List<Worn<T>> hooks(ModuleHook<T> hook, boolean armorOnly) {
        List<Worn<T>> found = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = entity.m_6844_(slot);
            if (stack.m_41619_() || armorOnly && !slot.isArmor())
                continue;
            ToolStack tool = ToolStack.from(stack);
            for (ModifierEntry entry : tool.getModifierList()) {
                T registered = entry.getModifier().getHook(hook);
                if (registered != null)
                    found.add(new Worn<>(registered, slot, stack, tool, entry));
            }
        }
        return found;
    }
}
