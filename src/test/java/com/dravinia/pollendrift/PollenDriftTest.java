/*
 * Drives the plugin end to end on the stub server and checks what players are sent, which effects
 * they get and which items drop. start resets the static server, writes a config.yml with fixed
 * settings plus any extra lines into a temporary folder, builds the meadow with wheat, loads and
 * enables the plugin from that folder and joins player p. The helpers then spawn bees, move them
 * one tick at a time and fire block-break events. Each test calls start first, because the helpers
 * use its world and p.
 */
package com.dravinia.pollendrift;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import server.ExampleServer;

class PollenDriftTest {

    @TempDir
    Path dir;
    World world;
    Player p;

    /** The start's meadow with wheat at x 5 z 5, and p 9 from the hive. */
    JavaPlugin start(String config) throws Exception {
        // Bukkit keeps its state in static fields, so this disables the plugin of any earlier
        // start and clears worlds, players and tasks before the new world is built;
        // brokenWheatBlessesOnlyWithBuffsOn relies on this when it starts twice.
        Bukkit.shutdown();
        // With null no file is written, so the folder holds no config.yml when the plugin is
        // enabled; a given string is appended after the fixed settings, so "" keeps only those and
        // "buffs-enabled: true" adds one.
        if (config != null) {
            Files.writeString(dir.resolve("config.yml"), "scan-radius: 2\nscan-interval-ticks: 1\nhybrid-chance: 1\n"
                    + "wind-change-interval-ticks: 1000\nbuff-chance: 1\n" + config);
        }
        world = ExampleServer.meadow();
        world.getBlockAt(5, 64, 5).setType(Material.WHEAT);
        // The temporary folder becomes the plugin's data folder, so its config.yml is the one the
        // plugin reads.
        JavaPlugin plugin = Bukkit.getPluginManager().loadPlugin(dir.toFile());
        Bukkit.getPluginManager().enablePlugin(plugin);
        p = join("p", 9);
        return plugin;
    }

    Player join(String name, int z) throws Exception {
        return Bukkit.join(name, new Location(world, 0, 65, z), false);
    }

    Bee bee(int x, int y) throws Exception {
        // The second argument is y; every bee starts on the z 0 row that holds the flowers and the
        // hive.
        return world.spawn(new Location(world, x, y, 0), Bee.class);
    }

    void fly(Bee bee, int x, int y, int z) {
        bee.teleport(new Location(world, x, y, z));
        // The extra tick lets tasks on the 1-tick scan interval see the bee at its new spot.
        Bukkit.getScheduler().runTicks(1);
    }

    void harvest(int x, int z) throws Exception {
        Bukkit.getPluginManager().callEvent(new BlockBreakEvent(world.getBlockAt(x, 64, z), p));
    }

    /** Bee a takes dandelion pollen past the alliums into the hive, then b brings allium pollen. */
    Bee breed() throws Exception {
        // a starts one block above the dandelion at x -9 and b one block above the allium at x 9.
        Bee a = bee(-9, 65), b = bee(9, 65);
        Bukkit.getScheduler().runTicks(100);
        fly(a, 9, 65, 0);
        fly(a, 2, 66, 2);
        // b ends at 0,65,0, the block above the beehive, which is where
        // hiveBreedsHybridSeedFromTwoPollens expects the seed.
        fly(b, 0, 65, 0);
        return a;
    }

    @Test
    void enableWritesDefaultConfigAndScansWithItDisableClears() throws Exception {
        JavaPlugin plugin = start(null);
        bee(-5, 66); // 4 across and 2 up: in reach
        bee(-4, 65); // 5 across
        bee(-9, 67); // 3 up
        Bukkit.getScheduler().runTicks(100);
        Bukkit.dispatchCommand(p, "pollen wind");
        // The wind subcommand also reports bee counts: of the three bees only the first is close
        // enough to the dandelion at x -9 to count as carrying pollen.
        assertTrue(p.messages.contains("§7Bees carrying pollen: 1 / 3"));
        Bukkit.shutdown();
        // dispatchCommand would now find no plugin, so onCommand is called on the disabled plugin
        // directly; 0 / 0 shows that no bees are counted after disable and the reset.
        plugin.onCommand(p, new Command("pollen"), "pollen", new String[] {"wind"});
        assertTrue(p.messages.contains("§7Bees carrying pollen: 0 / 0"));
    }

    @Test
    void adminNoticeOnlyForOperators() throws Exception {
        start("");
        // p joined as a non-op and got nothing, while a player joining as op gets exactly the one
        // notice.
        assertEquals(List.of(), p.messages);
        assertEquals(List.of("§6[Dravinia] §eThis server runs PollenDrift."), Bukkit.join("op", p.getLocation(), true).messages);
    }

    @Test
    void hiveBreedsHybridSeedFromTwoPollens() throws Exception {
        start("");
        Bee a = breed();
        // The seed is the only Item in the world, so get(0) picks it.
        Item drop = world.getEntitiesByClass(Item.class).get(0);
        assertEquals(world.getBlockAt(0, 65, 0), drop.getLocation().getBlock());
        assertEquals(Material.WHEAT_SEEDS, drop.getItemStack().getType());
        var meta = drop.getItemStack().getItemMeta();
        // The name comes from the value stored under pollendrift:hybrid_pollen, the stub key being
        // the lowercased plugin name, a colon and the key.
        assertEquals("§d" + meta.getPersistentDataContainer().get("pollendrift:hybrid_pollen") + " Seed", meta.getDisplayName());
        // Set.copyOf makes the check ignore lore order.
        assertEquals(Set.of("§7A hybrid pollen seed.", "§3* PLAINS:DANDELION", "§3* FLOWER_FOREST:ALLIUM"), Set.copyOf(meta.getLore()));
        fly(a, -9, 65, 0); // one pollen, in the cleared hive, breeds nothing
        fly(a, 0, 65, 0);
        // Still only the one seed from the first breeding.
        assertEquals(1, world.getEntitiesByClass(Item.class).size());
    }

    @Test
    void nearestPlayerDiscoversHybridOnlineOrOnReturn() throws Exception {
        start("");
        // far stands at z 20, eleven blocks further from the hive than p.
        Player far = join("far", 20);
        breed();
        // p, the nearer player, is told of the hybrid; far hears of it only by asking.
        assertTrue(p.messages.get(0).contains("A hybrid pollen seed has emerged: Hybrid-"));
        Bukkit.dispatchCommand(far, "pollen track p");
        // The text after ": " in p's message is the hybrid's name, which p's almanac lists.
        assertEquals(List.of("§6=== p's Pollen Almanac ===", "§e* " + p.messages.get(0).split(": ")[1]), far.messages);

        Bukkit.quit(p);
        Bukkit.quit(far);
        // With p and far offline, online joins at z 70; the test expects the second hybrid to be
        // held for p and shown only when p rejoins, with nothing for online or for a returning
        // far.
        Player online = join("online", 70);
        breed();
        assertEquals(List.of(), online.messages);
        assertEquals(List.of(), join("far", 0).messages);
        assertTrue(join("p", 0).messages.get(0).contains("While you were away, a hybrid emerged: Hybrid-"));
    }

    @Test
    void windNudgesBeesAndShifts() throws Exception {
        start("");
        // The bee is placed at y 99, far above the flowers and the hive.
        Bee a = bee(0, 99);
        // 999 ticks stop one short of the 1000-tick wind change set in the config.
        Bukkit.getScheduler().runTicks(999);
        assertTrue(a.getVelocity().getX() > 0); // the wind starts east
        // The 1000th tick brings the change, which is announced to p.
        Bukkit.getScheduler().runTicks(1);
        assertTrue(p.messages.get(0).matches("§b\\[PollenDrift] The pollen wind shifts: (NORTH|EAST|SOUTH|WEST)"));
    }

    @Test
    void brokenWheatBlessesOnlyWithBuffsOn() throws Exception {
        start("buffs-enabled: true");
        // Breaking the dandelion at x -9 gives no effect, so only the wheat at 5,5 blesses.
        harvest(-9, 0);
        assertEquals(List.of(), p.effects);
        harvest(5, 5);
        assertEquals(List.of(new PotionEffect(PotionEffectType.SPEED, 600, 0)), p.effects);
        assertEquals(List.of("§d[PollenDrift] A hybrid crop blessed you with swiftness."), p.messages);
        // The second start disables the first plugin, overwrites the config with buffs off and
        // joins a fresh p with no effects.
        start("buffs-enabled: false");
        harvest(5, 5);
        assertEquals(List.of(), p.effects);
    }

    @Test
    void pollenCommand() throws Exception {
        start("");
        // The commands run in order, so the expected list lines up with them, except that wind
        // sends three lines and the bare and unknown forms both send the usage line.
        for (String line : List.of("pollen", "pollen bloom", "pollen almanac", "pollen track", "pollen track nobody", "pollen wind")) {
            Bukkit.dispatchCommand(p, line);
        }
        assertEquals(List.of("§eUsage: /pollen <almanac|track|wind>", "§eUsage: /pollen <almanac|track|wind>",
                "§6=== p's Pollen Almanac ===", "§7No hybrids discovered yet.", "§eUsage: /pollen track <player>",
                "§cPlayer not found or offline.", "§b[PollenDrift] Current pollen wind: EAST",
                "§7Bees carrying pollen: 0 / 0", "§7Active hybrid hives: 0"), p.messages);
        List<String> console = new ArrayList<>();
        // A sender that is not a Player, to check that the console is refused.
        Bukkit.dispatchCommand(new CommandSender() {
            public void sendMessage(String message) { console.add(message); }
            public String getName() { return "CONSOLE"; }
        }, "pollen almanac");
        assertEquals(List.of("Players only."), console);
    }
}
