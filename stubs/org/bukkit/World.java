// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	private final Chunk[] chunks;
	public World(Chunk... chunks){this.chunks=chunks;}
	/**
	 * Every given chunk stays loaded here.
	 */
	public Chunk[] getLoadedChunks(){return chunks;}
	public List<Entity> getEntities(){
		List<Entity> all=new ArrayList<Entity>();
		for(Chunk ch:chunks)Collections.addAll(all,ch.getEntities());
		return all;
	}
}
