// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.util.Vector;

public enum BlockFace {
    NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

    private final int dx, dz;

    BlockFace(int dx, int dz) {
        this.dx = dx;
        this.dz = dz;
    }

    public Vector getDirection() { return new Vector(dx, 0, dz); }
}
