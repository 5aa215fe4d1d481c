// Stand-in for the game server's command.
package org.bukkit.command;

public record Command(String getName) {}
