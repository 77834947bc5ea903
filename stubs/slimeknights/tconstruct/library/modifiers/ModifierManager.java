// Stand-in for Tinkers' Construct 3's ModifierManager: the modifiers by id.
package slimeknights.tconstruct.library.modifiers;

import net.minecraftforge.registries.ForgeRegistry;

public final class ModifierManager {
    public static final ForgeRegistry<Modifier> MODIFIERS = new ForgeRegistry<>();
}
