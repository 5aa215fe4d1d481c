// Stand-in for the statistics sender: it sends nothing.
package me.pelvevan.AntiProxy;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public record Metrics(JavaPlugin plugin) {
	public void start() throws IOException {}
}
