// Stand-in for Minecraft 1.20.1's DataGenerator: runs the providers added with true.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final Path outputFolder;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public PackOutput getPackOutput() {
        return new PackOutput(outputFolder);
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run)
            providers.add(provider);
        return provider;
    }

    /**
     * Unlike the game's generator, this stub runs providers in turn and writes no cache.
     */
    public void run() throws IOException {
        for (DataProvider provider : providers)
            provider.run();
    }
}
