// Stand-in for the server's Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Lacks Bukkit's getFrom and getTo.
 */
public class PlayerMoveEvent {
	private final Player player;
	public PlayerMoveEvent(Player player){this.player=player;}
	public Player getPlayer(){return player;}
}
