// Stand-in for Forge 47's DatapackBuiltinEntriesProvider: runs the builder's bootstraps
// and writes each entry of the given mod ids as JSON, with Gson, at data/<namespace>/<registry>/<name>.json.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraftforge.common.world.BiomeModifier;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private static final Gson GSON;

    static {
        GsonBuilder builder = new GsonBuilder().setPrettyPrinting();
        JsonSerializer<Object> id = (value, type, context) -> new JsonPrimitive(value.toString());
        for (Class<?> named : List.of(ResourceLocation.class, Holder.class, TagKey.class, Block.class, Feature.class))
            builder.registerTypeHierarchyAdapter(named, id);
        // Fields keep their Java names, such as discardChanceOnAirExposure, where Minecraft's ore
        // codec writes discard_chance_on_air_exposure; Minecraft writes every entry through
        // codecs, not Gson.
        GSON = builder.registerTypeAdapterFactory(new Typed()).create();
    }

    /** An entry of an open type (placement, rule, biome modifier, holder set) carries the name of its class as "type". */
    private static final class Typed implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (Stream.of(PlacementModifier.class, RuleTest.class, BiomeModifier.class, HolderSet.class).noneMatch(open -> open.isAssignableFrom(type.getRawType())))
                return null;
            return new TypeAdapter<>() {
                @Override
                @SuppressWarnings("unchecked")
                public void write(JsonWriter out, T value) throws IOException {
                    TypeAdapter<Object> fields = (TypeAdapter<Object>) gson.getDelegateAdapter(Typed.this, TypeToken.get(value.getClass()));
                    JsonObject json = fields.toJsonTree(value).getAsJsonObject();
                    // Minecraft's codecs write a registered id such as minecraft:count as the
                    // type; here it is the class's simple name, such as CountPlacement.
                    json.addProperty("type", value.getClass().getSimpleName());
                    gson.toJson(json, out);
                }

                @Override
                public T read(JsonReader in) {
                    throw new UnsupportedOperationException();
                }
            };
        }
    }

    private final PackOutput output;
    private final CompletableFuture<Map<ResourceKey<?>, Object>> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<Map<ResourceKey<?>, Object>> registries,
                                          RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        this.modIds = modIds;
    }

    @Override
    public void run() throws IOException {
        // This blocks on join and writes straight to disk, unlike Minecraft's data providers,
        // which return a CompletableFuture and write through CachedOutput with a hash check.
        for (Map.Entry<ResourceKey<?>, Object> entry : builder.build(registries.join()).entrySet()) {
            ResourceLocation id = entry.getKey().location();
            ResourceLocation registry = entry.getKey().registry();
            if (!modIds.contains(id.getNamespace()))
                continue;
            // Forge's rule: a registry outside "minecraft" keeps its namespace as a folder
            String folder = registry.getNamespace().equals("minecraft") ? registry.getPath() : registry.getNamespace() + "/" + registry.getPath();
            Path file = output.outputFolder().resolve("data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(entry.getValue()));
        }
    }
}
