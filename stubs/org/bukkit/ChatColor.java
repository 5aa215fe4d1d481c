// Stand-in for the game server's chat colours.
package org.bukkit;

public enum ChatColor {
	GRAY;

	public String toString() { return "§7"; }
}
