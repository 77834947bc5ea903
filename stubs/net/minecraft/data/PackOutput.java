// Stand-in for Minecraft 1.20.1's PackOutput.
package net.minecraft.data;

import java.nio.file.Path;

public record PackOutput(Path outputFolder) {}
