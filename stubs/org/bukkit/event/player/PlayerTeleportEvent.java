// Stand-in for the server's Bukkit API.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, not a PlayerMoveEvent subclass.
 */
public class PlayerTeleportEvent {
	private final Player player;
	private final Location from,to;
	public PlayerTeleportEvent(Player player,Location from,Location to){this.player=player;this.from=from;this.to=to;}
	public Player getPlayer(){return player;}
	public Location getFrom(){return from;}
	public Location getTo(){return to;}
}
