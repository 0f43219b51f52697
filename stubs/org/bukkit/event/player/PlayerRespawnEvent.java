// Stand-in for the server's Bukkit API.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Lacks Bukkit's setRespawnLocation.
 */
public class PlayerRespawnEvent {
	private final Player player;
	private final Location to;
	public PlayerRespawnEvent(Player player,Location to){this.player=player;this.to=to;}
	public Player getPlayer(){return player;}
	public Location getRespawnLocation(){return to;}
}
