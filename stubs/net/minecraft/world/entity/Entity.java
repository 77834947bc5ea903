// Stand-in for Minecraft 1.20.1's Entity: its state is kept as set; no physics.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final float width;
    private final float height;
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private Pose pose = Pose.STANDING;
    private int remainingFireTicks;
    public int ticksFrozen;
    public float yRot, xRot;
    public boolean onGround, noGravity, inWater, inLava, removed;
    public boolean f_19864_, f_19812_, f_146808_;
    public String team;

    public Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public void tick() {
        // Only the fire count runs down, unlike Minecraft, which also deals burn damage and puts
        // the fire out in water.
        if (remainingFireTicks > 0)
            remainingFireTicks--;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Level m_9236_() {
        return level;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_7307_(Entity other) {
        return team != null && team.equals(other.team);
    }

    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** The view vector of the rotation: yRot 0 looks toward +z. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float m_20192_() {
        // This is always 0.85 of the height whatever the pose, so a player gets 1.8 × 0.85 = 1.53,
        // where Minecraft's player has 1.62 standing and 0.4 swimming.
        return height * 0.85F;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public boolean m_20069_() {
        return inWater;
    }

    /** No bubble columns here: in water only. */
    public boolean m_20072_() {
        return inWater;
    }

    public boolean m_20077_() {
        return inLava;
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public void m_20254_(int seconds) {
        // Minecraft takes Fire Protection off this for a living entity; here 3 seconds is always
        // 60 ticks.
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public void m_146917_(int ticks) {
        ticksFrozen = ticks;
    }

    public void m_20124_(Pose pose) {
        this.pose = pose;
    }

    public Pose m_20089_() {
        return pose;
    }

    public boolean m_6069_() {
        // Minecraft reads a swimming flag of its own, not the pose; here it is water plus the
        // SWIMMING pose.
        return inWater && pose == Pose.SWIMMING;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
