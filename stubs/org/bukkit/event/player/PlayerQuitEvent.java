// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public record PlayerQuitEvent(Player player) implements Event {

    public Player getPlayer() { return player; }
}
