/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

/** A team of a scoreboard; a player is in one team of it at most. */
public class Team {
	private final Scoreboard scoreboard;
	private final String name;
	private final Set<Player> spieler = new HashSet<Player>();
	private String prefix = "";

	Team(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void addPlayer(Player player) {
		Team alt = scoreboard.getPlayerTeam(player);
		if (alt != null) {
			alt.removePlayer(player);
		}
		spieler.add(player);
	}

	public boolean removePlayer(Player player) {
		return spieler.remove(player);
	}

	public boolean hasPlayer(Player player) {
		return spieler.contains(player);
	}
}
