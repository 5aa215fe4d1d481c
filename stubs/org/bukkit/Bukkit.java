// Stand-in for the game server and its console; it answers the proxy lists' lookups itself.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class Bukkit {
	private static final Map<String, Player> onlinePlayers = new LinkedHashMap<>();
	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() { return pluginManager; }

	public static Collection<Player> getOnlinePlayers() { return onlinePlayers.values(); }

	/**
	 * Bukkit has no main; here console lines drive the plugin: "login name address permissions…"
	 * fires pre-login, anything else becomes a command.
	 */
	public static void main(String[] args) throws Exception {
		URL.setURLStreamHandlerFactory(protocol -> new URLStreamHandler() {
			protected URLConnection openConnection(URL url) {
				String[] answers = Map.of("www.stopforumspam.com", "yes no", "www.shroomery.org", "Y N").get(url.getHost()).split(" ");
				boolean listed = List.of(System.getProperty(url.getHost(), "").split(",")).contains(url.getQuery().substring(3));
				return new URLConnection(url) {
					public void connect() {}

					public InputStream getInputStream() {
						return new ByteArrayInputStream(answers[listed ? 0 : 1].getBytes());
					}
				};
			}
		});

		JavaPlugin plugin = (JavaPlugin) Class.forName(args[0]).getConstructor().newInstance();
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			String[] words = console.nextLine().split(" ");
			if (!words[0].equals("login")) {
				plugin.onCommand(System.out::println, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
				continue;
			}
			AsyncPlayerPreLoginEvent event = new AsyncPlayerPreLoginEvent(words[1], InetAddress.getByName(words[2]), new StringBuilder("ALLOWED"));
			for (Listener listener : pluginManager) {
				// Every annotated method gets the event, whatever its parameter type.
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class)) {
						method.invoke(listener, event);
					}
				}
			}
			System.out.println(words[1] + ": " + event.result());
			if (event.result().toString().equals("ALLOWED")) {
				onlinePlayers.put(words[1], new Player(words[1], new InetSocketAddress(event.getAddress(), 0), List.of(words).subList(3, words.length)));
			}
		}
		plugin.onDisable();
	}
}
