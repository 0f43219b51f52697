// Stand-in for the server's Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String,Object> description=new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private FileConfiguration config;
	public void onEnable(){}
	public void onDisable(){}
	public String getName(){return (String)description.get("name");}
	public PluginDescriptionFile getDescription(){return new PluginDescriptionFile(description);}
	public Logger getLogger(){return Bukkit.getLogger();}
	public File getDataFolder(){return new File("plugins",getName());}
	// Copies config.yml into the data folder, unless it is there.
	public void saveDefaultConfig(){
		File file=new File(getDataFolder(),"config.yml");
		if(file.exists())return;
		getDataFolder().mkdirs();
		try(InputStream in=getClass().getResourceAsStream("/config.yml")){
			Files.copy(in,file.toPath());
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
	public FileConfiguration getConfig(){
		if(config==null)reloadConfig();
		return config;
	}
	/**
	 * Unlike Bukkit, the jar's config.yml is not set as defaults, and a missing or unreadable file
	 * throws instead of yielding an empty config.
	 */
	public void reloadConfig(){
		try(InputStream in=new FileInputStream(new File(getDataFolder(),"config.yml"))){
			config=new FileConfiguration(new Yaml().<Map<String,Object>>load(in));
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
}
