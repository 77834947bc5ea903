// Stand-in for Tinkers' Construct 3's ToolDamageUtil.
package slimeknights.tconstruct.library.tools.helper;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.stat.ToolStats;

public final class ToolDamageUtil {
    /** Adds the damage, up to the durability; returns whether the tool is broken. */
    public static boolean damage(IToolStackView tool, int amount, LivingEntity entity, ItemStack stack) {
        // Adds the amount unchanged; Tinkers first lets the tool's modifiers change it.
        tool.setDamage(Math.min(tool.getDamage() + amount, tool.getStats().getInt(ToolStats.DURABILITY)));
        return tool.isBroken();
    }
}
