// Stand-in for the game server's mark on an event method.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
	/**
	 * Unlike Bukkit, priority has no default.
	 */
	EventPriority priority();
}
