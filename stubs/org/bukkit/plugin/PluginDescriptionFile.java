// Stand-in for the server's Bukkit API.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String,Object> yaml;
	public PluginDescriptionFile(Map<String,Object> yaml){this.yaml=yaml;}
	public String getVersion(){return String.valueOf(yaml.get("version"));}
}
