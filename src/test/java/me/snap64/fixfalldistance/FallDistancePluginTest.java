/*
 * Drives FallDistancePlugin through the stubbed server and checks the damage each fall event ends
 * with. move sets height and vertical speed, and fires a move event for a player; land sets height
 * and fires a fall event of 20, giving -1 if it was cancelled. The plugin is enabled once, and the
 * plugin manager, scheduler and world list are static, so worlds and listeners carry over from one
 * test to the next.
 */
package me.snap64.fixfalldistance;

import static org.junit.Assert.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

public class FallDistancePluginTest {
	static FallDistancePlugin plugin=new FallDistancePlugin();
	static Path config=Paths.get("plugins/FixFallDistance/config.yml");
	@BeforeClass
	public static void enable() throws IOException{
		// Deleting first means the file checked in playerFallDamage is one that onEnable wrote,
		// not a leftover from an earlier run.
		Files.deleteIfExists(config);
		// Once: the server's state is static.
		plugin.onEnable();
	}
	static Location at(double y){return new Location(null,0,y,0);}
	static void call(Object event){Bukkit.getPluginManager().callEvent(event);}
	// Height and vertical speed; a player also moves.
	static <E extends Entity> E move(E e,double y,double vel){
		e.teleport(at(y));
		e.setVelocity(new Vector(0,vel,0));
		if(e instanceof Player)call(new PlayerMoveEvent((Player)e));
		return e;
	}
	// The damage on landing at y, or -1 when cancelled.
	static double land(Entity e,double y){
		e.teleport(at(y));
		EntityDamageEvent event=new EntityDamageEvent(e,DamageCause.FALL,20);
		call(event);
		return event.isCancelled()?-1:event.getDamage();
	}
	@Test
	public void playerFallDamage(){
		assertTrue(Files.exists(config));
		Player pl=move(move(new Player("Steve"),80,0),75,-0.5);
		// Marked at 80, landing at 70 (10 blocks) gives 7, landing at 77 gives 0, and landing at
		// 79 cancels the event.
		assertEquals(7,land(pl,70),0);
		assertEquals(0,land(pl,77),0);
		assertEquals(-1,land(pl,79),0);
		// Alex never moved and so has no mark, and his fall is cancelled.
		assertEquals(-1,land(new Player("Alex"),0),0);
		pl.setGameMode(GameMode.CREATIVE);
		assertEquals(7,land(move(pl,90,-0.5),80),0);
	}
	@Test
	public void teleportKeepsTheFallAndRespawnMarks(){
		Player pl=move(new Player("Bob"),80,0),none=new Player("Eve"),back=new Player("Ron");
		call(new PlayerTeleportEvent(pl,at(70),at(20)));
		// The 50-block teleport adds nothing: landing at 20 gives the 7 of a 10-block fall.
		assertEquals(7,land(pl,20),0);
		call(new PlayerTeleportEvent(none,at(70),at(20)));
		assertEquals(-1,land(none,0),0);
		call(new PlayerRespawnEvent(back,at(50)));
		assertEquals(7,land(back,40),0);
	}
	@Test
	public void trackerGivesLivingEntitiesTheirFall(){
		// A player marked at 90, a mob and a thing fall from 80; a mob stands.
		Entity[] all={move(new Player("Tom"),90,0),new LivingEntity(),new Entity(),new LivingEntity()};
		for(int i=0;i<4;i++)move(all[i],80,i<3?-0.5:0);
		Bukkit.getWorlds().add(new World(new Chunk(all)));
		Bukkit.getScheduler().tick();
		move(all[1],75,-0.5);
		Bukkit.getScheduler().tick();
		// Tom falls 20 blocks from his mark at 90. The mob keeps its mark at 80 even though it was
		// ticked again at 75. The plain entity and the standing mob stay at 20.
		double[] damage={17,7,20,20};
		for(int i=0;i<4;i++)assertEquals(damage[i],land(all[i],70),0);
		for(Entity e:all){
			EntityDamageEvent lava=new EntityDamageEvent(e,DamageCause.LAVA,20);
			call(lava);
			assertEquals(20,lava.getDamage(),0);
		}
		assertEquals(-1,land(all[1],79),0);
	}
	@Test
	public void trackerRestartsAndConfigIsReadOnEveryFall() throws IOException{
		EntityListener other=new EntityListener();
		other.startTracker();
		// A second startTracker on the same listener returns false.
		assertFalse(other.startTracker());
		other.stopTracker();
		byte[] old=Files.readAllBytes(config);
		try{
			// Handlers stay registered after onDisable, so the untracked mob keeps 20 while Ann's
			// fall is still changed.
			plugin.onDisable();
			LivingEntity mob=move(new LivingEntity(),80,-0.5);
			Bukkit.getWorlds().add(new World(new Chunk(mob)));
			Bukkit.getScheduler().tick();
			assertEquals(20,land(mob,70),0);
			// No reload follows, so 196 shows that the rewritten file is read on the next fall.
			Files.write(config,"multiplier: 2\nexponent: 2\ntrack-entities: true\ncycle-all-chunks: true\n".getBytes());
			assertEquals(196,land(move(new Player("Ann"),80,0),70),0);
			plugin.onEnable();
			Bukkit.getScheduler().tick();
			Files.write(config,"multiplier: 3\n".getBytes());
			// 21 is three times the 7 of a 10-block fall from 70 to 60, under the file that only
			// sets multiplier 3.
			assertEquals(21,land(mob,60),0);
		}finally{
			Files.write(config,old);
		}
	}
}
