// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>(); // next tick, period
    private long tick;

    /**
     * Adding the same Runnable again replaces its timer, where Bukkit would schedule a second.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + Math.max(1, delay), Math.max(1, period)});
    }

    /** Server side: lets ticks pass. */
    public void runTicks(int count) {
        for (int i = 0; i < count; i++) {
            tick++;
            new LinkedHashMap<>(tasks).forEach((task, t) -> {
                if (t[0] == tick) {
                    t[0] += t[1];
                    task.run();
                }
            });
        }
    }
}
