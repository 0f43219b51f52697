// Stand-in for the server's Bukkit API.
package org.bukkit;

// Only the height is kept.
public class Location {
	private final double y;
	public Location(World world,double x,double y,double z){this.y=y;}
	public double getY(){return y;}
}
