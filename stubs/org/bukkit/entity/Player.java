// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;

public class Player extends LivingEntity {
	private final String name;
	private GameMode mode=GameMode.SURVIVAL;
	public Player(String name){this.name=name;}
	public String getName(){return name;}
	public GameMode getGameMode(){return mode;}
	public void setGameMode(GameMode mode){this.mode=mode;}
}
