// Stand-in for Tinkers' Construct 3's Modifier: its hook map is built from registerHooks.
package slimeknights.tconstruct.library.modifiers;

import slimeknights.tconstruct.library.module.ModuleHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;

public class Modifier {
    private final ModuleHookMap hooks;

    public Modifier() {
        ModuleHookMap.Builder builder = new ModuleHookMap.Builder();
        registerHooks(builder);
        hooks = builder.build();
    }

    /** No hooks unless a modifier registers them. */
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {}

    /** The registered hook, or null. */
    public <T> T getHook(ModuleHook<T> hook) {
        // Null when unregistered in this stub; Tinkers returns the hook's default instance
        // instead.
        return hooks.getOrNull(hook);
    }
}
