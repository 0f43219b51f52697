// Stand-in for the server's Bukkit API.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	/**
	 * Unlike Bukkit's, dotted paths into nested sections find nothing.
	 */
	private final Map<String,Object> yaml;
	public FileConfiguration(Map<String,Object> yaml){this.yaml=yaml;}
	public boolean getBoolean(String path){return Boolean.TRUE.equals(yaml.get(path));}
	public int getInt(String path,int def){return yaml.get(path) instanceof Number?((Number)yaml.get(path)).intValue():def;}
	public double getDouble(String path,double def){return yaml.get(path) instanceof Number?((Number)yaml.get(path)).doubleValue():def;}
}
