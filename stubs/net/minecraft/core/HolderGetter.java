// Stand-in for Minecraft 1.20.1's HolderGetter: looks up what the bootstraps registered.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class HolderGetter<T> {
    private final Map<ResourceKey<?>, Object> entries;

    public HolderGetter(Map<ResourceKey<?>, Object> entries) {
        this.entries = entries;
    }

    @SuppressWarnings("unchecked")
    public Holder.Reference<T> m_255043_(ResourceKey<T> key) {
        T value = (T) entries.get(key);
        if (value == null)
            throw new IllegalStateException("Missing element " + key);
        return new Holder.Reference<>(key, value);
    }

    public HolderSet.Named<T> m_254956_(TagKey<T> tag) {
        return new HolderSet.Named<>(tag);
    }
}
