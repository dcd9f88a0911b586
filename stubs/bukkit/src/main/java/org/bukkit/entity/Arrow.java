/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Projectile {

	public Arrow(Location location) {
		super(location);
	}
}
