// Bukkit API stand-in: particles and sounds are not shown.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {

    private final String name;
    private final Map<Location, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
        Bukkit.getWorlds().add(this);
    }

    public String getName() { return name; }
    public int getMaxHeight() { return 320; }
    public int getMinHeight() { return -64; }
    public List<Entity> getEntities() { return entities; }
    public List<Player> getPlayers() { return getEntitiesByClass(Player.class); }
    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(new Location(this, x, y, z), Block::new); }

    public <T extends Entity> List<T> getEntitiesByClass(Class<T> type) {
        return entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public <T extends Entity> T spawn(Location at, Class<T> type) throws ReflectiveOperationException {
        T entity = type.getDeclaredConstructor().newInstance();
        entity.teleport(at);
        return entity;
    }

    /**
     * Drops exactly at the given spot, where Bukkit adds a random offset.
     */
    public Item dropItemNaturally(Location at, ItemStack stack) {
        Item item = new Item();
        item.setItemStack(stack);
        item.teleport(at);
        return item;
    }

    public void spawnParticle(Particle p, Location at, int count, double dx, double dy, double dz, double speed) {}
    public void playSound(Location at, Sound s, float volume, float pitch) {}
}
