// Stand-in for the game server's plug-in manager.
package org.bukkit.plugin;

import java.util.ArrayList;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager extends ArrayList<Listener> {
	public void registerEvents(Listener listener, JavaPlugin plugin) { add(listener); }

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		// Drops every listener, not only this plugin's.
		clear();
	}

	public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }
}
