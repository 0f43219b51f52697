// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	private static final PluginManager pluginManager=new PluginManager();
	private static final BukkitScheduler scheduler=new BukkitScheduler();
	private static final List<World> worlds=new ArrayList<World>();
	public static Logger getLogger(){return Logger.getLogger("Server");}
	public static PluginManager getPluginManager(){return pluginManager;}
	public static BukkitScheduler getScheduler(){return scheduler;}
	// The server's part adds its worlds here.
	public static List<World> getWorlds(){return worlds;}
}
