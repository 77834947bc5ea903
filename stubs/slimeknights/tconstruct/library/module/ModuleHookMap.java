// Stand-in for Tinkers' Construct 3's ModuleHookMap.
package slimeknights.tconstruct.library.module;

import java.util.HashMap;
import java.util.Map;

public final class ModuleHookMap {
    private final Map<ModuleHook<?>, Object> hooks;

    private ModuleHookMap(Map<ModuleHook<?>, Object> hooks) {
        this.hooks = hooks;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrNull(ModuleHook<T> hook) {
        return (T) hooks.get(hook);
    }

    public static class Builder {
        private final Map<ModuleHook<?>, Object> hooks = new HashMap<>();

        @SafeVarargs
        public final <H> Builder addHook(H object, ModuleHook<? super H>... hooks) {
            for (ModuleHook<? super H> hook : hooks)
                this.hooks.put(hook, object);
            return this;
        }

        public ModuleHookMap build() {
            return new ModuleHookMap(Map.copyOf(hooks));
        }
    }
}
