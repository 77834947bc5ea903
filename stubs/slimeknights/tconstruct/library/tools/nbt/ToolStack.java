// Stand-in for Tinkers' Construct 3's ToolStack: reads and writes what the stack keeps.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierId;

public class ToolStack implements IToolStackView {
    private final ItemStack stack;

    private ToolStack(ItemStack stack) {
        this.stack = stack;
    }

    public static ToolStack from(ItemStack stack) {
        return new ToolStack(stack);
    }

    @Override
    public StatsNBT getStats() {
        return new StatsNBT(stack.durability);
    }

    @Override
    public int getDamage() {
        return stack.damage;
    }

    @Override
    public void setDamage(int damage) {
        stack.damage = damage;
    }

    public int getModifierLevel(ModifierId id) {
        return stack.modifiers.getOrDefault(id, 0);
    }

    /**
     * Only the level changes here, while Tinkers' also rebuilds the tool's stats.
     */
    public void addModifier(ModifierId id, int level) {
        stack.modifiers.merge(id, level, Integer::sum);
    }

    public List<ModifierEntry> getModifierList() {
        return stack.modifiers.entrySet().stream().map(entry -> new ModifierEntry(entry.getKey(), entry.getValue())).toList();
    }
}
