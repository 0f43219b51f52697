// Stand-in for the server's Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
	/**
	 * Only two causes here; Bukkit's DamageCause has many more.
	 */
	public enum DamageCause {FALL,LAVA}
	private final Entity entity;
	private final DamageCause cause;
	private double damage;
	private boolean cancelled;
	public EntityDamageEvent(Entity entity,DamageCause cause,double damage){this.entity=entity;this.cause=cause;this.damage=damage;}
	public Entity getEntity(){return entity;}
	public DamageCause getCause(){return cause;}
	public double getDamage(){return damage;}
	public void setDamage(double damage){this.damage=damage;}
	public boolean isCancelled(){return cancelled;}
	public void setCancelled(boolean cancel){cancelled=cancel;}
}
