// Stand-in for Minecraft 1.20.1's ServerLevel: an explosion is recorded, not simulated.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public record Explosion(Entity source, double x, double y, double z, float power, boolean fire) {}

    public final List<Explosion> explosions = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public Explosion m_255391_(Entity source, double x, double y, double z, float power, boolean fire, Level.ExplosionInteraction interaction) {
        // The interaction argument is neither kept nor used.
        Explosion explosion = new Explosion(source, x, y, z, power, fire);
        explosions.add(explosion);
        return explosion;
    }
}
