/*
 * Removes a player from their arena. It finds which team slot they hold in the plugin's four slot
 * maps, frees that slot in the arena's RAM.yml, lowers that team's player count, saves the file
 * and calls Exit_Teleport, then runs Team_Check if the arena is ingame. Every per-player
 * collection on the plugin is cleared at the end. The static plugin field is set only by the
 * constructor, so one instance must exist before LeaveArena is called.
 */
package de.PeldeVo.Wizards.Methoden;

import de.PeldeVo.Wizards.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Leave_Methode {

	private static main plugin;

	public Leave_Methode(main plugin) {
		this.plugin = plugin;
	}

	public static void LeaveArena(Player p) {
		//If(Arena)Player gespeichert ist, denn wenn nicht index = null
		if (!plugin.Arena.containsKey(p)) {
			p.sendMessage("§cDu bist in keiner Arena!");
			return;
		}

		// Both stay 0 if the player is in an arena but in no slot map; then no slot block runs and
		// RAM.yml is not saved, but the final cleanup still happens.
		int Pos = 0;
		int Team = 0;

		// Later checks overwrite earlier ones, so a player found in both T1P1 and T2P2 ends with
		// Team 2, Pos 2.
		if (plugin.T1P1.containsKey(p)) {
			Team = 1;
			Pos = 1;
		}

		if (plugin.T1P2.containsKey(p)) {
			Team = 1;
			Pos = 2;
		}

		if (plugin.T2P1.containsKey(p)) {
			Team = 2;
			Pos = 1;
		}

		if (plugin.T2P2.containsKey(p)) {
			Team = 2;
			Pos = 2;
		}

		p.sendMessage(plugin.prefix + "Du hast die Arena verlassen!");

		String Arena = plugin.Arena.get(p);

		File file = new File("plugins/Wizards/" + Arena, "RAM.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		plugin.T1P1.remove(p);
		plugin.T1P2.remove(p);
		plugin.T2P1.remove(p);
		plugin.T2P2.remove(p);

		if (Team == 1 && Pos == 1) {
			cfg.set("RAM.Team1.Spieler1", null);
			cfg.set("RAM.startbar", false);
			// The count is read, lowered by one and written back, so a stored 2 becomes 1.
			int Spieler = cfg.getInt("RAM.Team1.Players");
			Spieler = Spieler-1;
			cfg.set("RAM.Team1.Players", Spieler);
			cfg.set("RAM.Team", false);
			// While a game is running, Unbetretbar is left as it is.
			if(!cfg.getBoolean("RAM.Ingame")){
				cfg.set("RAM.Unbetretbar", false);
			}
			try {
				cfg.save(file);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			Exit_Teleport.onExit(p, Arena);
		}

		p.setMaxHealth(20.0);
		if (Team == 1 && Pos == 2) {
			cfg.set("RAM.Team1.Spieler2", null);
			cfg.set("RAM.startbar", false);
			int Spieler = cfg.getInt("RAM.Team1.Players");
			Spieler = Spieler-1;
			cfg.set("RAM.Team1.Players", Spieler);
			cfg.set("RAM.Team", false);
			if(!cfg.getBoolean("RAM.Ingame")){
				cfg.set("RAM.Unbetretbar", false);
			}
			try {
				cfg.save(file);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			Exit_Teleport.onExit(p, Arena);
		}

		if (Team == 2 && Pos == 1) {
			cfg.set("RAM.Team2.Spieler1", null);	
			cfg.set("RAM.startbar", false);
			int Spieler = cfg.getInt("RAM.Team2.Players");
			Spieler = Spieler-1;
			cfg.set("RAM.Team2.Players", Spieler);
			cfg.set("RAM.Team", true);
			if(!cfg.getBoolean("RAM.Ingame")){
				cfg.set("RAM.Unbetretbar", false);
			}
			try {
				cfg.save(file);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			Exit_Teleport.onExit(p, Arena);
		}

		if (Team == 2 && Pos == 2) {
			cfg.set("RAM.Team2.Spieler2", null);
			cfg.set("RAM.startbar", false);
			int Spieler = cfg.getInt("RAM.Team2.Players");
			Spieler = Spieler-1;
			cfg.set("RAM.Team2.Players", Spieler);
			cfg.set("RAM.Team", true);
			if(!cfg.getBoolean("RAM.Ingame")){
				cfg.set("RAM.Unbetretbar", false);
			}
			try {
				cfg.save(file);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			Exit_Teleport.onExit(p, Arena);
		}
		// No slot block changes RAM.Ingame, so this is the value loaded from the file at the
		// start.
		if (cfg.getBoolean("RAM.Ingame")) {
			Team_Check.TeamCheck(p);
		}

		// Drops the player from every per-player collection, the T1P1a to T2P2a maps included, so
		// nothing from this arena stays behind.
		plugin.Arena.remove(p);
		plugin.InArena.remove(p);
		plugin.sendedTeam.remove(p);
		plugin.Lobby.remove(p);
		plugin.T1P1.remove(p);
		plugin.T1P1a.remove(p);
		plugin.T1P2.remove(p);
		plugin.T1P2a.remove(p);
		plugin.T2P1.remove(p);
		plugin.T2P1a.remove(p);
		plugin.T2P2.remove(p);
		plugin.T2P2a.remove(p);
		plugin.mustTeleport.remove(p);
	}
}
