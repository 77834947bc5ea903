// Stand-in for Minecraft 1.20.1's BootstapContext.
package net.minecraft.data.worldgen;

import java.util.Map;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class BootstapContext<T> {
    private final Map<ResourceKey<?>, Object> entries;

    public BootstapContext(Map<ResourceKey<?>, Object> entries) {
        this.entries = entries;
    }

    public void m_255272_(ResourceKey<T> key, T value) {
        entries.put(key, value);
    }

    public <S> HolderGetter<S> m_255420_(ResourceKey<Registry<S>> registry) {
        // Unlike Minecraft, this ignores the registry and gives one getter over all entries.
        return new HolderGetter<>(entries);
    }
}
