// The start: PollenDrift on the Bukkit API stand-in.
package server;

import java.io.File;
import org.bukkit.*;
import org.bukkit.block.Biome;
import org.bukkit.entity.*;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

    /** Plains dandelions at x -9, flower forest alliums at 9, a beehive at 0. */
    public static World meadow() {
        World world = new World("world");
        for (int x = -9; x <= 9; x++) world.getBlockAt(x, 63, 0).setType(Material.GRASS_BLOCK);
        world.getBlockAt(-9, 64, 0).setType(Material.DANDELION);
        world.getBlockAt(9, 64, 0).setType(Material.ALLIUM);
        world.getBlockAt(9, 64, 0).setBiome(Biome.FLOWER_FOREST);
        world.getBlockAt(0, 64, 0).setType(Material.BEEHIVE);
        return world;
    }

    public static void main(String[] args) throws Exception {
        World world = meadow();
        Location hive = new Location(world, 0, 65, 0);
        Bee[] bees = {world.spawn(hive, Bee.class), world.spawn(hive, Bee.class)};
        JavaPlugin plugin = Bukkit.getPluginManager().loadPlugin(new File("target/server/plugins/PollenDrift"));
        Bukkit.getPluginManager().enablePlugin(plugin);
        Player alex = Bukkit.join("Alex", hive.add(3, 0, 3), true);
        int interval = Math.max(100, plugin.getConfig().getInt("scan-interval-ticks"));
        for (int trip = 0; trip < 50 && world.getEntitiesByClass(Item.class).isEmpty(); trip++) {
            bees[0].teleport(hive.add(-9, 0, 0));
            bees[1].teleport(hive.add(9, 0, 0));
            Bukkit.getScheduler().runTicks(interval);
            for (Bee bee : bees) bee.teleport(hive);
            Bukkit.getScheduler().runTicks(interval);
        }
        for (String command : args) {
            System.out.println("Alex> /" + command);
            Bukkit.dispatchCommand(alex, command);
        }
        Bukkit.shutdown();
    }
}
