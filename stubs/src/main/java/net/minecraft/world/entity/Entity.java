// Stand-in for Minecraft's Entity: a position, tick count and invulnerability time.
package net.minecraft.world.entity;

public class Entity {
    public int f_19797_;
    public int f_19802_;
    private final double x;
    private final double y;
    private final double z;

    public Entity(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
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

    public boolean m_6084_() {
        return true;
    }

    /**
     * Always false here; Minecraft reports true once the entity is removed.
     */
    public boolean m_213877_() {
        return false;
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}
