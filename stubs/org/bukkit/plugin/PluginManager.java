// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public List<JavaPlugin> getPlugins() { return List.copyOf(plugins); }
    public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }
    /**
     * Unlike Bukkit, disabling leaves the plugin's listeners registered.
     */
    public void disablePlugin(JavaPlugin plugin) { plugin.onDisable(); }

    /**
     * Takes the data folder, not a jar; plugin.yml comes from the classpath.
     */
    public JavaPlugin loadPlugin(File dataFolder) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(yml, dataFolder);
        plugins.add(plugin);
        return plugin;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(listener, m));
        }
    }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Map.Entry<Listener, Method> h : handlers) {
            if (h.getValue().getParameterTypes()[0].isInstance(event)) h.getValue().invoke(h.getKey(), event);
        }
    }
}
