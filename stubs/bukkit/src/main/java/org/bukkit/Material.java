/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit;

/** Materials by their 1.8 names and ids. */
public enum Material {
	AIR(0), STONE(1), SIGN_POST(63), WALL_SIGN(68), STAINED_CLAY(159), WOOD_SWORD(268), BOW(261), ARROW(262),
	LEATHER_CHESTPLATE(299), CHAINMAIL_HELMET(302), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305), SNOW_BALL(332),
	SLIME_BALL(341), INK_SACK(351), BLAZE_ROD(369), WRITTEN_BOOK(387);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
