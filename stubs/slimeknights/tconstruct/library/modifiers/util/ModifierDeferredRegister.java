// Stand-in for Tinkers' Construct 3's ModifierDeferredRegister.
package slimeknights.tconstruct.library.modifiers.util;

import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierManager;

public class ModifierDeferredRegister {
    private final DeferredRegister<Modifier> register;

    private ModifierDeferredRegister(String modId) {
        register = DeferredRegister.create(ModifierManager.MODIFIERS, modId);
    }

    public static ModifierDeferredRegister create(String modId) {
        return new ModifierDeferredRegister(modId);
    }

    /**
     * Returns nothing here, while Tinkers' returns a static modifier handle.
     */
    public void register(String name, Supplier<? extends Modifier> supplier) {
        register.register(name, supplier);
    }

    public void register(IEventBus bus) {
        register.register(bus);
    }
}
