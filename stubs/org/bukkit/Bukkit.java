// Bukkit API stand-in, with the server's part.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static final List<World> worlds = new ArrayList<>();
    private static final Map<UUID, Player> players = new LinkedHashMap<>();
    private static PluginManager pluginManager = new PluginManager();
    private static BukkitScheduler scheduler = new BukkitScheduler();

    public static PluginManager getPluginManager() { return pluginManager; }
    public static BukkitScheduler getScheduler() { return scheduler; }
    public static List<World> getWorlds() { return worlds; }
    public static Collection<Player> getOnlinePlayers() { return players.values(); }
    public static Player getPlayer(UUID id) { return players.get(id); }

    public static Player getPlayerExact(String name) {
        return players.values().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findAny().orElse(null);
    }

    public static Player join(String name, Location at, boolean op) throws ReflectiveOperationException {
        Player p = new Player(name, op);
        p.teleport(at);
        players.put(p.getUniqueId(), p);
        pluginManager.callEvent(new PlayerJoinEvent(p));
        return p;
    }

    public static void quit(Player p) throws ReflectiveOperationException {
        pluginManager.callEvent(new PlayerQuitEvent(p));
        players.remove(p.getUniqueId());
        p.remove();
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] w = line.split(" ");
        for (JavaPlugin p : pluginManager.getPlugins()) {
            Command c = p.getCommand(w[0]);
            if (c != null) return p.onCommand(sender, c, w[0], Arrays.copyOfRange(w, 1, w.length));
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    /**
     * Unlike Bukkit's, which stops the server, this disables each plugin and swaps in empty
     * worlds, players, manager and scheduler.
     */
    public static void shutdown() {
        pluginManager.getPlugins().forEach(pluginManager::disablePlugin);
        worlds.clear();
        players.clear();
        pluginManager = new PluginManager();
        scheduler = new BukkitScheduler();
    }
}
