// Stand-in for Tinkers' Construct 3's ModifierHooks.
package slimeknights.tconstruct.library.modifiers;

import slimeknights.tconstruct.library.modifiers.hook.armor.DamageBlockModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.armor.ModifyDamageModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.armor.OnAttackedModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.behavior.AttributesModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InventoryTickModifierHook;
import slimeknights.tconstruct.library.module.ModuleHook;

public final class ModifierHooks {
    /**
     * These hooks have no default instance, unlike Tinkers', so a hook that was never registered
     * gives null.
     */
    public static final ModuleHook<ModifyDamageModifierHook> MODIFY_DAMAGE = new ModuleHook<>("modify_damage");
    public static final ModuleHook<OnAttackedModifierHook> ON_ATTACKED = new ModuleHook<>("on_attacked");
    public static final ModuleHook<DamageBlockModifierHook> DAMAGE_BLOCK = new ModuleHook<>("damage_block");
    public static final ModuleHook<InventoryTickModifierHook> INVENTORY_TICK = new ModuleHook<>("inventory_tick");
    public static final ModuleHook<AttributesModifierHook> ATTRIBUTES = new ModuleHook<>("attributes");
}
