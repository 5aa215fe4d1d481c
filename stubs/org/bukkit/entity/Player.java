// Stand-in for the game server's online player.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.List;

public record Player(String getName, InetSocketAddress getAddress, List<String> permissions) {
	/**
	 * No operator or default permissions, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void sendMessage(String message) { System.out.println("[to " + getName + "] " + message); }
}
