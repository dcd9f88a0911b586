/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

/** One world: blocks by integer position, and the entities in it. Nothing is saved. */
public class World {
	private final String name;
	private final Map<String, Block> bloecke = new HashMap<String, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return bloecke.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
	}

	/** The live list: entities add and remove themselves. */
	public List<Entity> getEntities() {
		return entities;
	}

	/** The blocks other than air within the radius of the place. */
	public List<Block> bloeckeBei(Location ort, double radius) {
		List<Block> treffer = new ArrayList<Block>();
		for (Block b : bloecke.values()) {
			if (b.getType() != Material.AIR && b.getLocation().distance(ort) <= radius) {
				treffer.add(b);
			}
		}
		return treffer;
	}

	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		Bukkit.getServer().ausgabe(String.format(Locale.ROOT, "[server] Explosion at %.1f %.1f %.1f, power %.1f", x, y, z, power));
		return true;
	}
}
