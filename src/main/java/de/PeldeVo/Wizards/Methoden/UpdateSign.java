/*
 * Refreshes an arena's join sign and its state block from that arena's RAM.yml. The arena folder
 * is named by the sign's fourth line. The text on the sign and the block data depend on whether
 * the game is running and on how many players are in the two teams.
 */
package de.PeldeVo.Wizards.Methoden;

import de.PeldeVo.Wizards.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class UpdateSign {
	
	private static main plugin;
	
	public UpdateSign(main plugin) {
		UpdateSign.plugin = plugin;
	}
	
	/**
	 * Does nothing when the location's world is not loaded or the block there is not a sign.
	 */
	public static void UpdateJoinSign(Location loc) {
		if (loc.getWorld() == null || !(loc.getBlock().getState() instanceof Sign)) {
			return;
		}
		Sign sign = (Sign)loc.getBlock().getState();
		// getLine(3) is the fourth line, because sign lines are zero-based.
		final File RAM = new File ("plugins/Wizards/" + sign.getLine(3), "RAM.yml");
		final FileConfiguration RAMcfg = YamlConfiguration.loadConfiguration(RAM);
		final File file = new File("plugins/Wizards/" + sign.getLine(3), "config.yml");
        final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location stateBlockLoc = new Location(Bukkit.getWorld("world"), 0, 0, 0);
		double stateX = cfg.getDouble("config.stateblock.X");
		double stateY = cfg.getDouble("config.stateblock.Y");
		double stateZ = cfg.getDouble("config.stateblock.Z");
		String worldname = cfg.getString("config.stateblock.world");
		stateBlockLoc.setX(stateX);
		stateBlockLoc.setY(stateY);
		stateBlockLoc.setZ(stateZ);
		World welt = Bukkit.getWorld(worldname);
		stateBlockLoc.setWorld(welt);
		// If RAM.yml does not exist, neither the sign nor the block is changed.
		if (RAM.exists()) {
			int Team1 = RAMcfg.getInt("RAM.Team1.Players");
			int Team2 = RAMcfg.getInt("RAM.Team2.Players");
			// The player count is the sum of both teams against a fixed capacity of 4. For
			// example, 2 + 1 gives "3/4".
			int Spieler = Team1 + Team2;
			String SpielerinArena = Integer.toString(Spieler);
			// The in-game state takes precedence over the player count, and this branch updates
			// the sign and returns on its own.
			if (RAMcfg.getBoolean("RAM.Ingame") == true) {
				stateBlockLoc.getBlock().setTypeId(159);
				stateBlockLoc.getBlock().setData((byte) 14);
				sign.setLine(1, "§cIngame");	
				sign.setLine(2, "§c" + SpielerinArena + "/4");
				sign.update();
				return;
			}
			// Only exactly 4 counts as full. A count of 0 and a count of 1 to 3 set different
			// block data but the same "Joinen!" text, and any count above 4 also falls into that
			// branch.
			if (Spieler == 4) {
				sign.setLine(2, "§c" + SpielerinArena + "/4");
				sign.setLine(1, "§4Voll!");
				stateBlockLoc.getBlock().setTypeId(159);
				stateBlockLoc.getBlock().setData((byte) 4);
				
			} else {
				if (Spieler == 0) {
					stateBlockLoc.getBlock().setTypeId(159);
					stateBlockLoc.getBlock().setData((byte) 5);
				} else {
					stateBlockLoc.getBlock().setTypeId(159);
					stateBlockLoc.getBlock().setData((byte) 13);
				}
				sign.setLine(1, "§6Joinen!");	
				sign.setLine(2, "§a" + SpielerinArena + "/4");			
			}
			sign.update();
		}
	}
}
