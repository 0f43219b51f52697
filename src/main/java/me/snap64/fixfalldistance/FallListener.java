package me.snap64.fixfalldistance;

import java.util.HashMap;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class FallListener implements Listener {
	/**
	 * Keyed by player name, so a heightmark follows the name rather than the account's UUID.
	 */
	HashMap<String,Double> fallHeights=new HashMap<String,Double>();
	
	@EventHandler
	public void onMove(PlayerMoveEvent event){
		Player pl=event.getPlayer();
		double vel=pl.getVelocity().getY();
		// Record the height of players that aren't falling, or that are in
		// creative mode.
		if(vel>-0.1||pl.getGameMode()==GameMode.CREATIVE){
			// Stores the last height while not falling; this becomes the fall's start height once
			// descent passes -0.1.
			fallHeights.put(pl.getName(),pl.getLocation().getY());
		}
	}
	@EventHandler
	public void onDamage(EntityDamageEvent event){
		// We'll be handling fall damage for player entities only.
		if(!(event.getEntity() instanceof Player))return;
		// Only handle fall damage.
		if(event.getCause()!=EntityDamageEvent.DamageCause.FALL)return;	
		// Prepare to retrieve config data for custom fall damage.
		Player pl=(Player)event.getEntity();
		// A player with no recorded height, such as one who has not moved since joining, takes no
		// fall damage.
		if(!fallHeights.containsKey(pl.getName())){
			event.setCancelled(true);
			return;
		}
		FallDistancePlugin plugin=FallDistancePlugin.getPlugin();
		plugin.reloadConfig();
		int threshold=plugin.getConfig().getInt("threshold",4);
		double multiplier=plugin.getConfig().getDouble("multiplier",1.0);
		double exponent=plugin.getConfig().getDouble("exponent",1.0);
		// Calculate how far the player fell.
		double height=fallHeights.get(pl.getName());
		double dist=height-pl.getLocation().getY();
		// Cancel the event if they didn't fall far enough to take damage
		if(dist<threshold-1){
			event.setCancelled(true);
			return;
		}
		// Damage grows with the distance fallen past the threshold, scaled by
		// the configured multiplier and raised to the configured exponent.
		double damage=Math.pow((dist-threshold+1)*multiplier,exponent);
		event.setDamage(damage);
	}
	@EventHandler
	public void onTeleport(PlayerTeleportEvent event){
		String pl=event.getPlayer().getName();
		if(!fallHeights.containsKey(pl))return;
		// Shift the recorded fall height by the vertical distance of the TP.
		double prev=fallHeights.get(pl);
		// Example: recorded 80, teleported from 70 to 20 gives dif 10, so the new mark is 30 and
		// the fall in progress is kept.
		double dif=prev-event.getFrom().getY();
		double current=event.getTo().getY()+dif;
		fallHeights.put(pl,current);
	}
	@EventHandler
	public void onRespawn(PlayerRespawnEvent event){
		// Filter out any false fall damage inflicted immediately after
		// respawning.
		fallHeights.put(event.getPlayer().getName(),event.getRespawnLocation().getY());
	}
}
