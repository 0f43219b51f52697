// Stand-in for the server's Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners=new ArrayList<Listener>();
	private final List<Method> handlers=new ArrayList<Method>();
	// Once each, as they stay through a disable.
	public void registerEvents(Listener listener,JavaPlugin plugin){
		if(listeners.contains(listener))return;
		for(Method m:listener.getClass().getMethods())if(m.isAnnotationPresent(EventHandler.class)){
			listeners.add(listener);
			handlers.add(m);
		}
	}
	// Calls the handlers taking the event's class.
	public void callEvent(Object event){
		for(int i=0;i<handlers.size();i++)if(handlers.get(i).getParameterTypes()[0]==event.getClass()){
			try{
				handlers.get(i).invoke(listeners.get(i),event);
			}catch(ReflectiveOperationException e){
				// Bukkit logs a handler's exception; this stub throws.
				throw new RuntimeException(e);
			}
		}
	}
}
