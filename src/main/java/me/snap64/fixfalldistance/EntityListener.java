package me.snap64.fixfalldistance;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityListener implements Listener {
	/*
	 * This class scans entities to find their fall heights periodically, then
	 * uses a map to retrieve the data whenever fall damage is inflicted.
	 */
	
	private HashMap<UUID,Double> fallHeights=new HashMap<UUID,Double>();
	// Last tick's heights.
	private HashMap<UUID,Double> lastHeights=new HashMap<UUID,Double>();
	private int task=-1;
	
	/*
	 * When called, this method creates a repeating task to record the entities'
	 * fall heights.
	 * Returns false if the task is already running.
	 */
	public boolean startTracker(){
		// -1 marks "no task"; it is restored on stop so the tracker can be restarted.
		if(task!=-1)return false;
		FallDistancePlugin plugin=FallDistancePlugin.getPlugin();
		EntityTracker tracker=new EntityTracker(plugin.getConfig().getBoolean("cycle-all-chunks"));
		// Runs on the main thread every tick with a one-tick delay, so map access needs no locking
		// against event handlers.
		task=Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin,tracker,1l,1l);
		return true;
	}
	/*
	 * When called, this method stops the repeating task created.
	 * Returns false if the task isn't running.
	 */
	public boolean stopTracker(){
		if(task==-1)return false;
		Bukkit.getScheduler().cancelTask(task);
		task=-1;
		return true;
	}
	
	public class EntityTracker implements Runnable{
		boolean all;
		public EntityTracker(boolean allChunks){
			all=allChunks;
		}
		@Override
		public void run() {
			// Every tick, it empties the hash map so it can be refilled.
			lastHeights=new HashMap<UUID,Double>(fallHeights);
			fallHeights.clear();
			if(all)cycleAllChunks();else cycleLoadedChunks();
		}
	}
	public void cycleLoadedChunks(){
		// Iterate through the worlds the server is hosting.
		for(World w:Bukkit.getWorlds()){
			// Iterate through the chunks that are loaded on the server.
			for(Chunk ch:w.getLoadedChunks()){
				// Iterate through all the entities inside the loaded chunks.
				for(Entity ent:ch.getEntities()){
					updateVelocity(ent);
				}
			}
		}
	}
	public void cycleAllChunks(){
		// Iterate through the worlds the server is hosting.
		for(World w:Bukkit.getWorlds()){
			// Iterate through all the entities of the world.
			for(Entity ent:w.getEntities()){
				updateVelocity(ent);
			}
		}
	}
	public void updateVelocity(Entity ent){
		// if it isn't a living entity it is irrelevant.
		if(!(ent instanceof LivingEntity))return;
		// Record the y velocity of the current entity.
		double vel=ent.getVelocity().getY();
		// If it's falling with a reasonable speed...
		if(vel<-0.1){
			// Keep the height where the fall began.
			fallHeights.put(ent.getUniqueId(),lastHeights.getOrDefault(ent.getUniqueId(),ent.getLocation().getY()));
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent event){
		// We'll be handling fall damage for non-player entities.
		if(event.getEntity() instanceof Player)return;
		// Only handle fall damage.
		if(event.getCause()!=EntityDamageEvent.DamageCause.FALL)return;	
		// Prepare to retrieve config data for custom fall damage.
		Entity ent=event.getEntity();
		// Entities not seen falling on a tick since the last clear keep vanilla fall damage
		// untouched.
		if(!fallHeights.containsKey(ent.getUniqueId()))return;
		FallDistancePlugin plugin=FallDistancePlugin.getPlugin();
		// Rereads config.yml from disk on every fall, so edits take effect without a restart.
		plugin.reloadConfig();
		int threshold=plugin.getConfig().getInt("threshold",4);
		double multiplier=plugin.getConfig().getDouble("multiplier",1.0);
		double exponent=plugin.getConfig().getDouble("exponent",1.0);
		// Calculate how far the entity fell.
		double height=fallHeights.get(ent.getUniqueId());
		// Example: recorded 70.0, now 62.0 gives dist 8.0; with threshold 4 the damage is
		// (8-4+1)*1.0 = 5.0.
		double dist=height-ent.getLocation().getY();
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
}
