// Bukkit API stand-in.
package org.bukkit.util;

public record Vector(double x, double y, double z) {

    public double getX() { return x; }
    /**
     * Returns new; Bukkit's mutates.
     */
    public Vector multiply(double m) { return new Vector(x * m, y * m, z * m); }
    public Vector add(Vector v) { return new Vector(x + v.x, y + v.y, z + v.z); }
}
