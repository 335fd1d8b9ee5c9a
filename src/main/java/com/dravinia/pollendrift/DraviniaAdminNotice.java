/*
 * Tells operators which plugin the server runs when they join: register makes the one listener
 * instance and hands it to the Bukkit plugin manager, and onPlayerJoin sends each joining op a
 * gold-tagged notice with the plugin's name.
 */
package com.dravinia.pollendrift;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class DraviniaAdminNotice implements Listener {

    private final JavaPlugin plugin;

    private DraviniaAdminNotice(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public static void register(JavaPlugin plugin) {
        Bukkit.getPluginManager().registerEvents(new DraviniaAdminNotice(plugin), plugin);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        if (e.getPlayer().isOp()) {
            e.getPlayer().sendMessage(ChatColor.GOLD + "[Dravinia] " + ChatColor.YELLOW + "This server runs " + plugin.getName() + ".");
        }
    }
}
