// Stand-in for the game server's pre-login event.
package org.bukkit.event.player;

import java.net.InetAddress;

public record AsyncPlayerPreLoginEvent(String getName, InetAddress getAddress, StringBuilder result) {
	public enum Result { KICK_OTHER }

	public void disallow(Result outcome, String message) { result.replace(0, result.length(), outcome + " " + message); }
}
