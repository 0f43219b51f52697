// Stand-in for the server's Bukkit API.
package org.bukkit;

/**
 * Bukkit also has ADVENTURE and SPECTATOR.
 */
public enum GameMode {SURVIVAL,CREATIVE}
