// Stand-in for Forge 47's GatherDataEvent.
package net.minecraftforge.data.event;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final boolean server;

    public GatherDataEvent(DataGenerator generator, boolean server) {
        this.generator = generator;
        this.server = server;
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    /** The game's own registry entries: the stand-in has none, so the mod's entries stand alone. */
    public CompletableFuture<Map<ResourceKey<?>, Object>> getLookupProvider() {
        return CompletableFuture.completedFuture(Map.of());
    }

    public boolean includeServer() {
        return server;
    }
}
