// Stand-in for the game server's listener type.
package org.bukkit.event;

public interface Listener {}
