// Stand-in for the server's Bukkit API.
package org.bukkit.util;

// Only the vertical part is kept.
public class Vector {
	private final double y;
	public Vector(double x,double y,double z){this.y=y;}
	public double getY(){return y;}
}
