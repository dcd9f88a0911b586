/*
 * Ends a team match when one side has no players left, reading both teams' player counts from the
 * arena's RAM.yml. Every player in that arena is then told who won, reset with the arena, and
 * queued for teleport, and the arena is marked restarting. The constructor must run first to set
 * the shared static plugin.
 */
package de.PeldeVo.Wizards.Methoden;

import de.PeldeVo.Wizards.main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Team_Check {
	private static main plugin;
	
	public Team_Check(main plugin) {
		Team_Check.plugin = plugin;
	}
	
	public static void TeamCheck(Player p) {
		String Arena = plugin.Arena.get(p);
		// Once an arena is marked restarting, later checks return early, so the win handling runs
		// only once.
		if (plugin.Restarting.contains(Arena)) 
			return;
		final File file = new File ("plugins/Wizards/" + Arena, "RAM.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// getInt yields 0 for a missing key, so an absent count also counts as an emptied team.
		int SpielerT1 = cfg.getInt("RAM.Team1.Players");
		int SpielerT2 = cfg.getInt("RAM.Team2.Players");
		if (SpielerT1 == 0) {
			for (Player players : plugin.InArena) {
				String Arena2 = plugin.Arena.get(players);
				if (Arena2.equalsIgnoreCase(Arena)) {
					players.sendMessage(plugin.prefix + "§3Team 2 hat Gewonnen!");
					players.sendMessage(plugin.prefix + "§cDie Lobby startet in 10 Sekunden neu!");
					Arena_Reset.ArenaReset(players, Arena);
					plugin.Restarting.add(Arena);
					plugin.mustTeleport.put(players, Arena);
				}
			}
		}
		
		// This is not an else branch, so when both counts are 0, both win messages are sent and
		// each player is reset twice.
		if (SpielerT2 == 0) {
			for (Player players : plugin.InArena) {
				String Arena2 = plugin.Arena.get(players);
				if (Arena2.equalsIgnoreCase(Arena)) {
					players.sendMessage(plugin.prefix + "§3Team 1 hat Gewonnen!");
					players.sendMessage(plugin.prefix + "§cDie Lobby startet in 10 Sekunden neu!");
					Arena_Reset.ArenaReset(players, Arena);
					plugin.Restarting.add(Arena);
					plugin.mustTeleport.put(players, Arena);
				}	
			}
		}
	}
}
