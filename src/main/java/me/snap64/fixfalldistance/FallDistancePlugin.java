package me.snap64.fixfalldistance;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class FallDistancePlugin extends JavaPlugin{
	private static FallDistancePlugin plugin;
	public static void logMsg(String msg){
		// Uses the static field, so this must only be called after onEnable has set it.
		Bukkit.getLogger().info("["+plugin.getName()+"] "+msg);
	}
	
	private FallListener listener=new FallListener();
	private EntityListener eListener=new EntityListener();
	
	public static FallDistancePlugin getPlugin(){
		return plugin;
	}
	
	@Override
	public void onEnable(){
		// Must be set before any listener or tracker runs, since they fetch the plugin through
		// getPlugin().
		plugin=this;
		// Copy the default configuration if it doesn't exist.
		File config=new File(this.getDataFolder(),"config.yml");
		if(!config.exists())saveDefaultConfig();
		// Enable the player fall listener.
		Bukkit.getPluginManager().registerEvents(listener,this);
		// Entity tracking is read once at enable; changing "track-entities" later has no effect
		// until the plugin is enabled again.
		if(getConfig().getBoolean("track-entities")){
			if(!eListener.startTracker())
					getLogger().log(Level.WARNING,"An error has occured: Entity listener failed to start tracking");
			else Bukkit.getPluginManager().registerEvents(eListener,this);
		}
		// Show in the server logs that the plugin loaded successfully.
		logMsg("Version "+this.getDescription().getVersion()+" is now enabled");
	}
	
	@Override
	public void onDisable(){
		// Stop the tracker so the next enable can start it again.
		eListener.stopTracker();
	}
	
}
