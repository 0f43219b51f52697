// Does the server's part around the stand-in for the Bukkit API in stubs/.
import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

import me.snap64.fixfalldistance.FallDistancePlugin;

public class FallExample {
	public static void main(String[] args){
		// Start and landing heights; fewer than two arguments throw.
		double from=Double.parseDouble(args[0]),to=Double.parseDouble(args[1]);
		new FallDistancePlugin().onEnable();
		Player player=new Player("Steve");
		LivingEntity[] both={player,new LivingEntity()};
		World world=new World(new Chunk(both));
		Bukkit.getWorlds().add(world);
		// Both stand at the first height, fall for a tick and land at the second.
		for(LivingEntity e:both)e.teleport(new Location(world,0,from,0));
		// Only the player gets a move event, which marks where its fall starts.
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(player));
		for(LivingEntity e:both)e.setVelocity(new Vector(0,-0.5,0));
		// Lets the plugin's repeating tasks see both entities falling.
		Bukkit.getScheduler().tick();
		for(LivingEntity e:both){
			e.teleport(new Location(world,0,to,0));
			// The event starts with the drop as its damage; the plugin may change or cancel it.
			EntityDamageEvent event=new EntityDamageEvent(e,EntityDamageEvent.DamageCause.FALL,from-to);
			Bukkit.getPluginManager().callEvent(event);
			System.out.println((e==player?"player":"entity")+" fell "+(from-to)+": "+(event.isCancelled()?"no damage":"damage "+event.getDamage()));
		}
	}
}
