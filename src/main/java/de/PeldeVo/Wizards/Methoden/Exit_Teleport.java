/*
 * Returns a player from an arena. It takes them off the Team1 or Team2 scoreboard team and
 * teleports them to the arena's exit point from config.yml. It then refreshes the join sign
 * through UpdateSign.UpdateJoinSign and restores health, effects and the inventory and armor saved
 * in plugin.oldInv and plugin.oldArmor.
 */
package de.PeldeVo.Wizards.Methoden;

import de.PeldeVo.Wizards.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Exit_Teleport {
	
	/**
	 * Set only by the constructor, so onExit depends on an Exit_Teleport having been created
	 * first.
	 */
	private static main plugin;
	
	public Exit_Teleport(main plugin){
		this.plugin = plugin;
	}
	
	public static void onExit(Player p, String Arena){
		Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
			// Team membership is read from the T1P1a to T2P2a collections; a player in neither
			// pair keeps their scoreboard team.
			if (plugin.T1P1a.contains(p) || plugin.T1P2a.contains(p)) {
				Team team = board.getTeam("Team1");
				team.removePlayer(p);

			}
			if(plugin.T2P1a.contains(p) || plugin.T2P2a.contains(p)){
				Team team1 = board.getTeam("Team2");
				team1.removePlayer(p);
			}
		
		File cfile = new File("plugins/Wizards/" + Arena, "config.yml");
		FileConfiguration ccfg = YamlConfiguration.loadConfiguration(cfile);
		Location loc = p.getLocation();
		double x = ccfg.getDouble("config.exit.X");
		double y = ccfg.getDouble("config.exit.Y");
		double z = ccfg.getDouble("config.exit.Z");
		double yaw = ccfg.getDouble("config.exit.Yaw");
		double pitch = ccfg.getDouble("config.exit.Pitch");
		String worldname = ccfg.getString("config.exit.world");
		World welt = Bukkit.getWorld(worldname);
		loc.setX(x);
		loc.setY(y);
		loc.setZ(z);
		loc.setYaw((float)yaw);
		loc.setPitch((float)pitch);
		loc.setWorld(welt);

		p.teleport(loc);

		Location Sloc = p.getLocation();
		double Sx = ccfg.getDouble("config.sign.X");
		double Sy = ccfg.getDouble("config.sign.Y");
		double Sz = ccfg.getDouble("config.sign.Z");
		double Syaw = ccfg.getDouble("config.sign.Yaw");
		double Spitch = ccfg.getDouble("config.sign.Pitch");
		String Sworldname = ccfg.getString("config.sign.world");
			Sloc.setX(Sx);
			Sloc.setY(Sy);
			Sloc.setZ(Sz);
			Sloc.setYaw((float)Syaw);
			Sloc.setPitch((float)Spitch);
			// A missing world name gives a null world instead of a Bukkit.getWorld lookup with
			// null.
			Sloc.setWorld(Sworldname == null ? null : Bukkit.getWorld(Sworldname));

		UpdateSign.UpdateJoinSign(Sloc);
		
		
		// Max health goes back from the arena's 40 to 20. The saved arrays replace the arena kit,
		// and updateInventory sends the result to the client.
		p.getInventory().clear();
		p.setMaxHealth(20.0);
		p.removePotionEffect(PotionEffectType.WEAKNESS);
		
		ItemStack[] contents = plugin.oldInv.get(p);
		ItemStack[] Armor = plugin.oldArmor.get(p);
		p.getInventory().setContents(contents);
		p.getInventory().setArmorContents(Armor);
		p.updateInventory();
	}
	
	
}
