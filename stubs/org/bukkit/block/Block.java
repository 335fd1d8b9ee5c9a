// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block {

    private final Location location;
    private Material type = Material.AIR;
    private Biome biome = Biome.PLAINS;

    public Block(Location location) { this.location = location; }

    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location; }
    public Block getRelative(int dx, int dy, int dz) { return location.add(dx, dy, dz).getBlock(); }
    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public Biome getBiome() { return biome; }
    public void setBiome(Biome biome) { this.biome = biome; }
}
