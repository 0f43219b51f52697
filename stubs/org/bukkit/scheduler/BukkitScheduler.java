// Stand-in for the server's Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private static class Task {Runnable run;long next,period;}
	private final Map<Integer,Task> tasks=new LinkedHashMap<Integer,Task>();
	private long now;
	private int lastId;
	public int scheduleSyncRepeatingTask(JavaPlugin plugin,Runnable run,long delay,long period){
		Task t=new Task();
		t.run=run;
		t.next=now+delay;
		t.period=period;
		tasks.put(++lastId,t);
		return lastId;
	}
	public void cancelTask(int id){tasks.remove(id);}
	// For the server's part: runs the tasks due next tick.
	public void tick(){
		now++;
		for(Task t:new ArrayList<Task>(tasks.values()))if(t.next<=now){
			t.next+=t.period;
			t.run.run();
		}
	}
}
