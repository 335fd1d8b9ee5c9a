// Bukkit API stand-in: what a player is sent is kept and printed.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {

    public final List<String> messages = new ArrayList<>();
    public final List<PotionEffect> effects = new ArrayList<>();
    private final String name;
    private final boolean op;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
    public String getName() { return name; }
    public boolean isOp() { return op; }
    /**
     * Only records the effect; nothing applies or expires it.
     */
    public void addPotionEffect(PotionEffect effect) { effects.add(effect); }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message.replaceAll("§.", ""));
    }
}
