// Bukkit API stand-in.
package org.bukkit.persistence;

import java.util.HashMap;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<String, Object> {

    /**
     * Ignores the type argument.
     */
    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) { put(key.toString(), value); }
}
