// Stand-in for Minecraft 1.20.1's ItemStack: what Tinkers' Construct keeps in a
// tool's NBT (its modifiers, damage and durability) is kept here in plain fields.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import slimeknights.tconstruct.library.modifiers.ModifierId;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(0);

    public final Map<ModifierId, Integer> modifiers = new LinkedHashMap<>();
    public final int durability;
    public int damage;

    public ItemStack(int durability) {
        this.durability = durability;
    }

    /**
     * Only EMPTY itself counts, so a stack with durability 0 is not empty; Minecraft also counts
     * air and a zero count.
     */
    public boolean m_41619_() {
        return this == EMPTY;
    }
}
