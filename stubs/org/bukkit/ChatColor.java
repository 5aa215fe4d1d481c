// Stand-in for the game server's chat colours: the code that a message starts with.
package org.bukkit;

public enum ChatColor {
	GRAY;

	public String toString() { return "§7"; }
}
