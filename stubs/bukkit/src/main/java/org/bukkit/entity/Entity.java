/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private int fireTicks;

	public Entity(Location location) {
		this.location = location.clone();
		location.getWorld().getEntities().add(this);
	}

	/** A copy of the entity's place. */
	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location ziel) {
		boolean lebt = location.getWorld().getEntities().remove(this);
		location = ziel.clone();
		if (lebt) {
			ziel.getWorld().getEntities().add(this);
		}
		return true;
	}

	/** The other entities of the world in the box of these half sizes around this one. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nah = new ArrayList<Entity>();
		for (Entity e : location.getWorld().getEntities()) {
			Location l = e.location;
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
					&& Math.abs(l.getZ() - location.getZ()) <= z) {
				nah.add(e);
			}
		}
		return nah;
	}

	public Vector getVelocity() {
		return velocity;
	}

	/** A velocity that is not finite is refused: the host can't move an entity by it. */
	public void setVelocity(Vector velocity) {
		if (!velocity.endlich()) {
			throw new IllegalArgumentException("velocity not finite");
		}
		this.velocity = velocity;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		this.fireTicks = ticks;
	}

	/** Takes the entity out of its world. */
	public void remove() {
		location.getWorld().getEntities().remove(this);
	}
}
