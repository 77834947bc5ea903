/*
 * Runs data generation through the mod event bus into a temporary folder and checks the JSON
 * written for ore world generation. For three sample ores, assertOre reads three files: the
 * configured feature, the placed feature and the Forge biome modifier. It compares each ore's
 * replace rule, vein size, count, height range and biome tag.
 */
package com.obtevan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.data.event.GatherDataEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldGenTest extends ModTest {
    @Test
    void dataGenerationWritesTheWorldGenerationOfTheTwelveOres(@TempDir Path out) throws IOException {
        DataGenerator generator = new DataGenerator(out);
        // Posting on the mod bus lets the mod's data handler add its providers, and run then
        // writes their files into out.
        MOD_BUS.post(new GatherDataEvent(generator, true));
        generator.run();

        try (Stream<Path> files = Files.walk(out)) {
            // 36 = 12 ores × 3 files each, so no other file is written.
            assertEquals(36, files.filter(Files::isRegularFile).count());
        }
        // One sample per dimension: the overworld and nether ores replace stone by tag, and the
        // end ore replaces a single block.
        assertOre(out, "hachilite_ore", "{'tag':'#minecraft:base_stone_overworld','type':'TagMatchTest'}", 6, 8, 5, 80, "#minecraft:is_overworld");
        assertOre(out, "igniz_ore", "{'tag':'#minecraft:base_stone_nether','type':'TagMatchTest'}", 5, 7, 5, 32, "#minecraft:is_nether");
        assertOre(out, "hirolite_ore", "{'block':'minecraft:end_stone','type':'BlockMatchTest'}", 4, 6, 8, 40, "#minecraft:is_end");
    }

    private static void assertOre(Path out, String ore, String rule, int size, int count, int minY, int maxY, String biomes) throws IOException {
        JsonObject config = read(out, "worldgen/configured_feature/" + ore).getAsJsonObject("config");
        JsonObject target = config.getAsJsonArray("targets").get(0).getAsJsonObject();
        // Parsing the expected text lets Gson compare the objects as maps, so key order in the
        // file does not matter.
        assertEquals(JsonParser.parseString(rule), target.get("target"));
        assertEquals("obtevan:" + ore, target.getAsJsonObject("state").get("block").getAsString());
        assertEquals(size, config.get("size").getAsInt());

        JsonObject placed = read(out, "worldgen/placed_feature/" + ore);
        assertEquals("obtevan:" + ore, placed.get("feature").getAsString());
        // A JSON array compares element by element in order. The placement steps must therefore
        // appear in this order: count, square spread, height range, biome filter.
        assertEquals(JsonParser.parseString("[{'count':" + count + ",'type':'CountPlacement'},{'type':'InSquarePlacement'},"
                + "{'min':{'absolute':" + minY + "},'max':{'absolute':" + maxY + "},'type':'HeightRangePlacement'},{'type':'BiomeFilter'}]"),
                placed.get("placement"));

        // The biome modifier file name is the ore name prefixed with add_.
        JsonObject modifier = read(out, "forge/biome_modifier/add_" + ore);
        assertEquals(biomes, modifier.getAsJsonObject("biomes").get("key").getAsString());
        assertEquals("obtevan:" + ore, modifier.getAsJsonObject("features").getAsJsonArray("contents").get(0).getAsString());
        assertEquals("UNDERGROUND_ORES", modifier.get("step").getAsString());
    }

    private static JsonObject read(Path out, String file) throws IOException {
        // Every file sits under data/obtevan/, so callers pass the path without that prefix and
        // without the .json suffix.
        return JsonParser.parseString(Files.readString(out.resolve("data/obtevan/" + file + ".json"))).getAsJsonObject();
    }
}
