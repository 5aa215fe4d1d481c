// Stand-in for the update checker: it offers the file named by updater.latest.
package me.pelvevan.AntiProxy;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public record Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
	public enum UpdateType { DEFAULT }

	public enum UpdateResult { NO_UPDATE, UPDATE_AVAILABLE }

	public UpdateResult getResult() { return getLatestName() == null ? UpdateResult.NO_UPDATE : UpdateResult.UPDATE_AVAILABLE; }

	public String getLatestName() { return System.getProperty("updater.latest"); }
}
