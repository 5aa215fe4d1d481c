/*
 * Screens joining players on a Bukkit server by reacting to the asynchronous pre-login event,
 * which runs before the player is placed in the world. For each login it first warns staff holding
 * antiproxy.notify when an online player shares the joining IP, then sends the IP to up to two web
 * services and refuses the login if either reply contains its trigger text. onEnable starts
 * metrics, optionally checks for updates and registers this class as its own listener. The
 * antiproxy command restarts the plugin and rereads its config.
 */
package me.pelvevan.AntiProxy;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{

	public void onEnable(){		
		try {
			 Metrics metrics = new Metrics(this);
		     metrics.start();
		} catch (IOException e) {
		     e.printStackTrace();
		}
		
		if(this.getConfig().getBoolean("auto-update") == true) {
			// Runs only when the auto-update config key is true, and only an UPDATE_AVAILABLE
			// result is logged.
			Updater updater = new Updater(this, 81503, this.getFile(), Updater.UpdateType.DEFAULT, true);
			if(updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
				this.getLogger().info("New version available! [" + updater.getLatestName() + "]");
			}
		}
		
		//initialize
		this.getLogger().info("Anti-Proxy By Avelin Loading..");
			
		//listener
		this.getLogger().info("Starting listener....");
		// Passing this as both listener and plugin is what routes pre-login events to
		// onPlayerLoginEvent.
		Bukkit.getPluginManager().registerEvents(this, this);
		this.getLogger().info("Listener Started.");
		
		this.getLogger().info("Anti-Proxy By Avelin succefully enabled!");
		
		// Writes the bundled config.yml only when the data folder has none, leaving an existing
		// file untouched.
		this.saveDefaultConfig();
	}
	
	public void onDisable(){
		this.getLogger().info("Anti-Proxy By Avelin Disabled.");
	}
    
    /**
     * Appends the IP directly to the base URL and reads the whole reply. It returns true when the
     * trigger appears anywhere in it, so "yes" matches a reply such as "<appears>yes</appears>".
     * Connect and read are each capped at 5000 ms, and network errors propagate to the caller.
     */
    public Boolean ProxyCheck(String IP, String Url, String trigger) throws Exception{
    	String res = "";
   	 
    	// Create a URL for the desired page
		URL url = new URL(Url + IP);
		URLConnection connection = url.openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		Scanner ProxyChecker = new Scanner(connection.getInputStream());

		while (ProxyChecker.hasNextLine()){
			// Lines are joined with no separator, so a trigger can also match across a line break.
			res += ProxyChecker.nextLine();
		}
		ProxyChecker.close();
		
		if (res.contains(trigger)) {
			return true;
		}else{
			return false;
		}
    	
    }
   
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerLoginEvent(AsyncPlayerPreLoginEvent e) throws Exception{
        String player = e.getName();
        String playerip = e.getAddress().getHostAddress();
        
        //Multiple Accounts
        Boolean multipleAccounts = false;
        String otherPlayerName = "";
        for (Player p : Bukkit.getOnlinePlayers()) {
        	String onlinePlayerName = p.getName();
        	
        	// A bypass applies only when someone with the same name, ignoring case, is already
        	// online; the early return skips the notices and both lookups.
        	if(onlinePlayerName.equalsIgnoreCase(player)) {
        		if(p.hasPermission("antiproxy.bypass")) {
        			return;
        		}
        	}
        	
        	// If several online players share the IP, the last one found becomes otherPlayerName.
        	String ip = p.getAddress().getHostString();
        	if(ip.equals(playerip)) {
        		otherPlayerName = onlinePlayerName;
        		multipleAccounts = true;
        	}
        }
        
        for (Player p : Bukkit.getOnlinePlayers()) {
        	
        	if(p.hasPermission("antiproxy.notify")) {
        		if(this.getConfig().getBoolean("Notify")) {
        			if(multipleAccounts) {
        				p.sendMessage(ChatColor.GRAY + player + " (" + playerip + ")" + " has other account connected! (" + otherPlayerName + ")");
					}
	             }
        	}
         }
        
        //IP Check   
        Boolean isProxy = false;
        
        //Sends IP to stopforumspam to see if it is a proxy
        String api = "https://www.stopforumspam.com/api?ip=";
        String trigger = "yes";
        // The second service is queried only when the first did not flag the IP.
        if(ProxyCheck(playerip, api, trigger)) {
        	isProxy = true;
        }
        
        //Sends IP to shroomery to see if it is a proxy
        if(!isProxy) {
            api = "https://www.shroomery.org/ythan/proxycheck.php?ip=";
            trigger = "Y";
            if(ProxyCheck(playerip, api, trigger)) {
            	isProxy = true;
            }
        }
      
        if(isProxy) {
        		getLogger().info("[Anti-Proxy] " + player + " (" + playerip + ")" + " tried to connect using proxy!");
	        	// The kick text comes from the Kick_Message config key.
	        	e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, this.getConfig().getString("Kick_Message"));
	        	
		        for (Player p : Bukkit.getOnlinePlayers()) {
		        	if(p.hasPermission("antiproxy.notify")) {
	
		        		if(this.getConfig().getBoolean("Notify")) {
		        			p.sendMessage(ChatColor.GRAY + player + " (" + playerip + ")" + " tried to connect using proxy!");
						}
		             }
		         }
        }
        return;
    }
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("antiproxy")){
			// Disabling and re-enabling runs onDisable and onEnable again, which registers the
			// listener anew, before reloadConfig rereads the file.
			Bukkit.getPluginManager().disablePlugin(this);
		    Bukkit.getPluginManager().enablePlugin(this);
		    this.reloadConfig();
		    sender.sendMessage("§cAnti-Proxy config reloaded!");
		}
		// Always returns true, so Bukkit never shows the command's usage text.
		return true;
	}
}
