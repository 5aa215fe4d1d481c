// Stand-in for the game server's plug-in base.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	/**
	 * Fixed path, where Bukkit derives the folder from the plugin's name.
	 */
	private final File configFile = new File("plugins/AntiProxy/config.yml");
	private FileConfiguration config;

	{
		// Loaded at construction, whereas Bukkit loads on first getConfig.
		reloadConfig();
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public Logger getLogger() { return Logger.getLogger("AntiProxy"); }

	public File getFile() { return new File("plugins/AntiProxy.jar"); }

	public FileConfiguration getConfig() { return config; }

	public void reloadConfig() {
		config = new FileConfiguration();
		try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : getClass().getResourceAsStream("/config.yml")) {
			config.load(new InputStreamReader(in));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveDefaultConfig() {
		configFile.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			// saved before
		}
	}
}
