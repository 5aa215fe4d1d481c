// Stand-in for the game server's settings: plain "key: value" lines.
package org.bukkit.configuration.file;

import java.util.Properties;

/**
 * Flat keys only, unlike Bukkit's YAML with nested sections.
 */
public class FileConfiguration extends Properties {
	public boolean getBoolean(String path) { return Boolean.parseBoolean(getProperty(path)); }

	public String getString(String path) { return getProperty(path); }
}
