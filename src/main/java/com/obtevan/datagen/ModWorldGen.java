/*
 * Generates the mod's ore world-generation datapack entries when data generation runs. Twelve
 * OreSpec records each produce three linked entries: a configured ore feature, a placed feature
 * that refers to it by key, and a Forge biome modifier that adds the placed feature to a
 * dimension's biome tag. BUILDER registers the three bootstrap methods in that order. gatherData
 * hands BUILDER to a DatapackBuiltinEntriesProvider, which writes the entries out for the
 * "obtevan" namespace.
 */
package com.obtevan.datagen;

import com.obtevan.ModMetals;

import java.util.List;
import java.util.Set;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "obtevan", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModWorldGen {
    private ModWorldGen() {}

    /**
     * Dimension picks two things: the block rule a vein may replace in configured, and the biome
     * tag it is added to in modifiers. Both switches are exhaustive expressions with no default,
     * so a new constant will not compile until each switch has a case for it.
     */
    private enum Dimension { OVERWORLD, NETHER, END }
    /**
     * Each field feeds one stage. size is the vein size given to OreConfiguration, count is the
     * number of placement attempts handed to CountPlacement, and minY and maxY bound the height
     * range.
     */
    private record OreSpec(String name, RegistryObject<Block> block, int size, int minY, int maxY, int count, Dimension dimension) {
        /**
         * configured() and placed() build the same id from name, so placed can find its configured
         * feature by this key. Names must therefore be unique within ORES, or two specs would
         * claim one key.
         */
        ResourceKey<ConfiguredFeature<?, ?>> configured() {
            return ResourceKey.m_135785_(Registries.f_256911_, id(name));
        }

        ResourceKey<PlacedFeature> placed() {
            return ResourceKey.m_135785_(Registries.f_256988_, id(name));
        }

        /**
         * The "add_" prefix separates the modifier key from the feature keys. For example,
         * "sulphur_ore" gives obtevan:add_sulphur_ore for the modifier and obtevan:sulphur_ore for
         * both features.
         */
        ResourceKey<BiomeModifier> modifier() {
            return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, id("add_" + name));
        }
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("obtevan", path);
    }

    /**
     * Every bootstrap method loops over this one list, so adding a spec here adds its entries to
     * all three registries at once. The block RegistryObjects are only resolved with get() inside
     * configured, during data generation.
     */
    private static final List<OreSpec> ORES = List.of(
            new OreSpec("hirolite_ore", ModMetals.HIROLITE_ORE, 4, 8, 40, 6, Dimension.END),
            new OreSpec("ourite_ore", ModMetals.OURITE_ORE, 3, 5, 32, 5, Dimension.END),
            new OreSpec("hachilite_ore", ModMetals.HACHILITE_ORE, 6, 5, 80, 8, Dimension.OVERWORLD),
            new OreSpec("kanilite_ore", ModMetals.KANILITE_ORE, 6, 5, 40, 8, Dimension.OVERWORLD),
            new OreSpec("chirite_ore", ModMetals.CHIRITE_ORE, 4, 5, 24, 6, Dimension.OVERWORLD),
            new OreSpec("igniz_ore", ModMetals.IGNIZ_ORE, 5, 5, 32, 7, Dimension.NETHER),
            new OreSpec("momongaite_ore", ModMetals.MOMONGAITE_ORE, 4, 5, 30, 6, Dimension.NETHER),
            new OreSpec("tiberium_ore", ModMetals.TIBERIUM_ORE, 4, 4, 32, 5, Dimension.NETHER),
            new OreSpec("seiren_ore", ModMetals.SEIREN_ORE, 3, 4, 24, 3, Dimension.NETHER),
            new OreSpec("ostlum_ore", ModMetals.OSTLUM_ORE, 5, 1, 8, 3, Dimension.OVERWORLD),
            new OreSpec("stannoidea_ore", ModMetals.STANNOIDEA_ORE, 1, 1, 45, 1, Dimension.END),
            new OreSpec("sulphur_ore", ModMetals.SULPHUR_ORE, 8, 4, 32, 8, Dimension.OVERWORLD)
    );

    private static void configured(BootstapContext<ConfiguredFeature<?, ?>> ctx) {
        for (OreSpec ore : ORES) {
            RuleTest fillerTest = switch (ore.dimension()) {
                case OVERWORLD -> new TagMatchTest(BlockTags.f_13061_);
                case NETHER -> new TagMatchTest(BlockTags.f_13062_);
                case END -> new BlockMatchTest(Blocks.f_50259_);
            };

            // The single target replaces any block that passes fillerTest with the ore block's
            // m_49966_ state.
            var target = OreConfiguration.m_161021_(fillerTest, ore.block().get().m_49966_());
            // The third argument is OreConfiguration's discard chance on air exposure. At 0.0F,
            // ore blocks next to air are kept.
            var config = new OreConfiguration(List.of(target), ore.size(), 0.0F);
            ctx.m_255272_(ore.configured(), new ConfiguredFeature<>(Feature.f_65731_, config));
        }
    }

    private static void placed(BootstapContext<PlacedFeature> ctx) {
        // The placed features take holders from this lookup, keyed by ore.configured(). Each
        // placed feature therefore points at the entry that configured registers, rather than at a
        // new instance.
        HolderGetter<ConfiguredFeature<?, ?>> configured = ctx.m_255420_(Registries.f_256911_);
        for (OreSpec ore : ORES) {
            ctx.m_255272_(
                    ore.placed(),
                    new PlacedFeature(
                            configured.m_255043_(ore.configured()),
                            List.of(
                                    CountPlacement.m_191628_(ore.count()),
                                    InSquarePlacement.m_191715_(),
                                    HeightRangePlacement.m_191680_(
                                            VerticalAnchor.m_158922_(ore.minY()),
                                            VerticalAnchor.m_158922_(ore.maxY())
                                    ),
                                    BiomeFilter.m_191561_()
                            )
                    )
            );
        }
    }

    private static void modifiers(BootstapContext<BiomeModifier> ctx) {
        // Both lookups resolve keys written by the other bootstraps: the placed features, and the
        // biome tags chosen per dimension.
        HolderGetter<PlacedFeature> placed = ctx.m_255420_(Registries.f_256988_);
        HolderGetter<Biome> biomes = ctx.m_255420_(Registries.f_256952_);

        for (OreSpec ore : ORES) {
            var targetBiomes = switch (ore.dimension()) {
                case OVERWORLD -> biomes.m_254956_(BiomeTags.f_215817_);
                case NETHER -> biomes.m_254956_(BiomeTags.f_207612_);
                case END -> biomes.m_254956_(BiomeTags.f_215818_);
            };

            ctx.m_255272_(
                    ore.modifier(),
                    new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                            targetBiomes,
                            HolderSet.m_205809_(placed.m_255043_(ore.placed())),
                            GenerationStep.Decoration.UNDERGROUND_ORES
                    )
            );
        }
    }

    /**
     * The registries are listed configured, then placed, then modifiers, matching how each later
     * bootstrap looks up keys from an earlier one.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_256911_, ModWorldGen::configured)
            .m_254916_(Registries.f_256988_, ModWorldGen::placed)
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, ModWorldGen::modifiers);

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        PackOutput packOutput = event.getGenerator().getPackOutput();
        DatapackBuiltinEntriesProvider provider = new DatapackBuiltinEntriesProvider(
                packOutput,
                event.getLookupProvider(),
                BUILDER,
                Set.of("obtevan")
        );

        // The provider is added only when event.includeServer() is true, that is, when server data
        // is being generated.
        event.getGenerator().addProvider(event.includeServer(), provider);
    }
}
