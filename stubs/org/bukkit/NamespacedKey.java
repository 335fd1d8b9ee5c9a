// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public final class NamespacedKey {

    private final String key;

    /**
     * No key character check, unlike Bukkit.
     */
    public NamespacedKey(JavaPlugin plugin, String key) { this.key = plugin.getName().toLowerCase() + ":" + key; }

    @Override
    public String toString() { return key; }
}
