package me.snap64.fixfalldistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;
import org.junit.Test;

public class FallDistancePluginTest {
	@Test
	public void enableWritesConfigAndPlayerFallGetsConfiguredDamage(){
		File config=new File("plugins/FixFallDistance/config.yml");
		config.delete();
		// Enabled once: the server's state lives for the whole JVM.
		new FallDistancePlugin().onEnable();
		assertTrue(config.exists());
		Player pl=new Player("Steve");
		pl.teleport(new Location(null,0,80,0));
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(pl));
		pl.setVelocity(new Vector(0,-0.5,0));
		pl.teleport(new Location(null,0,70,0));
		EntityDamageEvent event=new EntityDamageEvent(pl,EntityDamageEvent.DamageCause.FALL,20);
		Bukkit.getPluginManager().callEvent(event);
		assertEquals(7.0,event.getDamage(),0);
	}
}
