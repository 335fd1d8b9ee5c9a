// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private Map<String, Object> description;
    private File config;

    /** Server side. */
    public void init(Map<String, Object> description, File dataFolder) {
        this.description = description;
        config = new File(dataFolder, "config.yml");
    }

    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
    public String getName() { return (String) description.get("name"); }
    public Logger getLogger() { return Logger.getLogger(getName()); }
    public Command getCommand(String name) { return ((Map<?, ?>) description.get("commands")).containsKey(name) ? new Command(name) : null; }

    public void saveDefaultConfig() {
        if (config.exists()) return;
        try {
            config.getParentFile().mkdirs();
            Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Rereads the file on each call, and a missing file gives an empty config; Bukkit caches it
     * and falls back to the jar's defaults.
     */
    public FileConfiguration getConfig() {
        try (Reader in = new FileReader(config)) {
            return new FileConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            return new FileConfiguration(Map.of());
        }
    }
}
