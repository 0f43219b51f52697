// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {
	private final UUID id=UUID.randomUUID();
	private Location location;
	private Vector velocity=new Vector(0,0,0);
	public UUID getUniqueId(){return id;}
	public Location getLocation(){return location;}
	/**
	 * Fires no PlayerTeleportEvent, unlike Bukkit's for players.
	 */
	public void teleport(Location to){location=to;}
	public Vector getVelocity(){return velocity;}
	public void setVelocity(Vector v){velocity=v;}
}
