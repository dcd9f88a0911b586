/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.util;

public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	/** Whether each part is a finite number. */
	public boolean endlich() {
		return Double.isFinite(x) && Double.isFinite(y) && Double.isFinite(z);
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}
}
