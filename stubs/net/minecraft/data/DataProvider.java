// Stand-in for Minecraft 1.20.1's DataProvider (not the game's code).
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;
}
