// Stand-in for Minecraft 1.20.1's RegistrySetBuilder.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }

    private final List<RegistryBootstrap<?>> bootstraps = new ArrayList<>();

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> registry, RegistryBootstrap<T> bootstrap) {
        // Ignores the registry key; Minecraft keeps each registry separate.
        bootstraps.add(bootstrap);
        return this;
    }

    /** Runs the bootstraps in order over the given entries; each bootstrap looks up what the ones before it registered. */
    public Map<ResourceKey<?>, Object> build(Map<ResourceKey<?>, Object> base) {
        Map<ResourceKey<?>, Object> entries = new LinkedHashMap<>(base);
        for (RegistryBootstrap<?> bootstrap : bootstraps)
            bootstrap.run(new BootstapContext<>(entries));
        return entries;
    }
}
