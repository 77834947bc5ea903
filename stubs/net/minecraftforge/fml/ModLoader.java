// Stand-in for Forge 47's mod loading and data run: the host's part, and the example
// that starts the mod here: it loads the mod, runs data generation into the folder given and prints
// the blocks and modifiers registered and the files written.
package net.minecraftforge.fml;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import slimeknights.tconstruct.library.modifiers.ModifierManager;

public final class ModLoader {
    private ModLoader() {}

    /** Constructs each @Mod class, subscribes each @Mod.EventBusSubscriber class to its bus, fills the registries. */
    public static IEventBus load() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (Class<?> mod : scan.getClassesWithAnnotation(Mod.class).loadClasses())
                mod.getConstructor().newInstance();
            for (Class<?> subscriber : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class).loadClasses()) {
                // The modid is ignored here, unlike FML, which subscribes only the loading mod's
                // classes.
                boolean modBusSubscriber = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
                (modBusSubscriber ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        modBus.post(new RegisterEvent());
        return modBus;
    }

    public static void main(String[] args) throws IOException {
        IEventBus modBus = load();
        ForgeRegistries.BLOCKS.getKeys().stream().filter(id -> id.getNamespace().equals("obtevan")).forEach(id -> System.out.println("block " + id));
        ModifierManager.MODIFIERS.getKeys().forEach(id -> System.out.println("modifier " + id));
        Path output = Path.of(args[0]);
        DataGenerator generator = new DataGenerator(output);
        modBus.post(new GatherDataEvent(generator, true));
        generator.run();
        try (Stream<Path> files = Files.walk(output)) {
            files.filter(Files::isRegularFile).sorted().forEach(file -> System.out.println("wrote " + output.relativize(file)));
        }
    }
}
