// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    DARK_AQUA('3'), GRAY('7'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), GOLD('6');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }
}
