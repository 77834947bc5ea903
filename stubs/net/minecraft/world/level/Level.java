// Stand-in for Minecraft 1.20.1's Level: its game time, entities and block states.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public enum ExplosionInteraction {
        MOB
    }

    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public <E extends Entity> E add(E entity) {
        entities.add(entity);
        return entity;
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /** Game time + 1, then each entity ticks. */
    public void tick() {
        gameTime++;
        // Removed entities tick here too, unlike in Minecraft.
        for (Entity entity : List.copyOf(entities))
            entity.tick();
    }

    public long m_46467_() {
        return gameTime;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        // A removed entity stays in this list and can still be returned, unlike Minecraft, whose
        // lookup no longer holds it.
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> area.intersects(entity.m_20191_()) && filter.test(entity)).toList();
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    public DamageSources m_269111_() {
        return damageSources;
    }
}
