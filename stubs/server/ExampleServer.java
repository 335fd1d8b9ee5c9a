// The start, on the Bukkit API stand-in: PollenDrift in a meadow, two bees flown between flowers and the
// hive until a hybrid seed drops, then each argument typed as a command by the player Alex.
package server;

import java.io.File;
import org.bukkit.*;
import org.bukkit.block.Biome;
import org.bukkit.entity.*;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

    /** Dandelions in the plains at x -9, alliums in a flower forest at 9, a beehive at 0, on grass. */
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
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        World world = meadow();
        Location hive = new Location(world, 0, 65, 0);
        Bee[] bees = {world.spawn(hive, Bee.class), world.spawn(hive, Bee.class)};
        JavaPlugin plugin = Bukkit.getPluginManager().loadPlugin(new File("target/server/plugins/PollenDrift"));
        Bukkit.getPluginManager().enablePlugin(plugin);
        Player alex = Bukkit.join("Alex", hive.add(3, 0, 3), true);
        int interval = plugin.getConfig().getInt("scan-interval-ticks");
        Bukkit.getScheduler().runTicks(100);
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
