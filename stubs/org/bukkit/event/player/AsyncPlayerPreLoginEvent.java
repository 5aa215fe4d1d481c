// Stand-in for the game server's event of a player asking to join; result: the result, then a refusal's message.
package org.bukkit.event.player;

import java.net.InetAddress;

public record AsyncPlayerPreLoginEvent(String getName, InetAddress getAddress, StringBuilder result) {
	public enum Result { ALLOWED, KICK_OTHER }

	public void disallow(Result outcome, String message) { result.replace(0, result.length(), outcome + " " + message); }
}
