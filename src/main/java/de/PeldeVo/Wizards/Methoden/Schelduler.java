/*
 * Runs one repeating synchronous task, every 20 ticks, that ages tracked fireballs and drives each
 * arena's start countdown. Fireball lifetimes live as strings in plugin.FeuerkugelH, keyed by the
 * entries of plugin.Feuerkugel. Each arena's countdown state lives in its own RAM.yml, which is
 * reloaded, changed and saved on every run. When a counter reaches zero, players in that arena are
 * teleported, the arena is switched to in-game, its state block is set, and team partners are told
 * who they are paired with. The constructor must run before Countdowns, because the task is
 * registered with the static plugin field.
 */
package de.PeldeVo.Wizards.Methoden;

import de.PeldeVo.Wizards.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;

public class Schelduler {
/**
 * Shared by the scheduled task. It is set only by the constructor, so it stays null until a
 * Schelduler is created.
 */
private static main plugin;
	
	public Schelduler(main plugin) {
		Schelduler.plugin = plugin;
	}
	
	/**
	 * Each call registers one more task, with no start delay and a period of 20 ticks.
	 */
	public static void Countdowns() {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			public void run()	{
				// Reloaded from disk on every run, so edits to the arena list take effect on the
				// next run.
				final File file = new File ("plugins/Wizards/", "Arenen.yml");
				final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				// Iterates over a copy because expired fireballs are removed from Feuerkugel
				// inside the loop. For example, a stored "1" becomes "0", and the fireball is then
				// dropped from both collections and from the world. A value that is already "0" is
				// left as it is.
				for (Fireball fireballs : new ArrayList<Fireball>(plugin.Feuerkugel)) {
					int Zeit = Integer.parseInt(plugin.FeuerkugelH.get(fireballs));
					if (Zeit > 0) {
						Zeit--;
						plugin.FeuerkugelH.remove(fireballs);
						plugin.FeuerkugelH.put(fireballs, Integer.toString(Zeit));
						if (Zeit == 0) {
							plugin.FeuerkugelH.remove(fireballs);
							plugin.Feuerkugel.remove(fireballs);
							fireballs.remove();
						}
					}
				}
				// Walks the arena indices from Anzahl down to 1, reading each name from
				// Arenen.Namen.<n>. If Anzahl is missing or 0, no arena is processed.
				int Arenen = cfg.getInt("Arenen.Anzahl");
				String Arena = "";
				while (Arenen > 0) {
					Arena = cfg.getString("Arenen.Namen." + Arenen);
					final File RAM = new File ("plugins/Wizards/" + Arena, "RAM.yml");
					final FileConfiguration RAMcfg = YamlConfiguration.loadConfiguration(RAM);
					int Counter = RAMcfg.getInt("RAM.Counter");
					boolean startbar = RAMcfg.getBoolean("RAM.startbar");
					// Only arenas marked startbar count down. The decrement and save below happen
					// only inside this branch.
					if (startbar == true) {
					for (Player players : plugin.InArena) {
						String Arena2 = plugin.Arena.get(players);
						if (Arena2.equalsIgnoreCase(Arena)) {
							// Messages go out at 10, 5, 4, 3, 2 and 1, with a sound at 3, 2 and 1.
							// The level bar shows the counter on every run.
							if (Counter == 1) {
								players.sendMessage(plugin.prefix + "Die Spiele starten in §c" + Counter + " Sekunde§6!");
								players.setLevel(1);
								players.playSound(players.getLocation(), Sound.ORB_PICKUP, 1, 1);
							} else if (Counter == 3 || Counter == 2 || Counter == 4 || Counter == 5 || Counter == 10) {
								players.sendMessage(plugin.prefix + "Die Spiele starten in §c" + Counter +" Sekunden§6!");
								if(Counter == 2 || Counter == 3) {
									players.playSound(players.getLocation(), Sound.ORB_PICKUP, 1, 1);
								}
							}
							players.setLevel(Counter);
							// This runs once for each player in the arena. The flag changes are
							// written by the save after the player loop, which also stores the
							// counter as -1.
							if (Counter == 0) {
								Arena_Teleport.onArenaTeleport(players);
								players.setLevel(0);
								players.sendMessage(plugin.prefix + "Die Spiele sind eröffnet viel Spaß! :)");
								players.playSound(players.getLocation(), Sound.LEVEL_UP, 1, 1);
								RAMcfg.set("RAM.startbar", false);
								RAMcfg.set("RAM.Ingame", true);
								final File configFile = new File("plugins/Wizards/" + Arena, "/config.yml");
								final YamlConfiguration ccfg = YamlConfiguration.loadConfiguration(configFile);
								// Builds the state block's position from the arena's config.yml.
								// The world is then replaced by the one named there.
								Location stateBlockLoc = new Location(Bukkit.getWorld("world"), 0, 0, 0);
								double stateX = ccfg.getDouble("config.stateblock.X");
								double stateY = ccfg.getDouble("config.stateblock.Y");
								double stateZ = ccfg.getDouble("config.stateblock.Z");
								String worldname = ccfg.getString("config.stateblock.world");
								stateBlockLoc.setX(stateX);
								stateBlockLoc.setY(stateY);
								stateBlockLoc.setZ(stateZ);
								World welt = Bukkit.getWorld(worldname);
								stateBlockLoc.setWorld(welt);
								stateBlockLoc.getBlock().setTypeId(159);
								stateBlockLoc.getBlock().setData((byte) 14);
								// Pairs every team-1 first-slot player with every team-1
								// second-slot player in this arena. Membership in sendedTeam makes
								// sure each player gets the teammate message only once.
								for (Player players2 : plugin.T1P1a) {
									String Parena = plugin.T1P1.get(players2);
									if (Parena.equalsIgnoreCase(Arena)) {
										for (Player players3 : plugin.T1P2a) {
											if (Arena.equalsIgnoreCase(plugin.T1P2.get(players3))) {
												if (!plugin.sendedTeam.contains(players3)) {
													players3.sendMessage(plugin.prefix + "Du bist mit §c" + players2.getName() + " §6im Team!");
													plugin.sendedTeam.add(players3);
												}
												if (!plugin.sendedTeam.contains(players2)) {
													players2.sendMessage(plugin.prefix + "Du bist mit §c" + players3.getName() + " §6im Team!");
													plugin.sendedTeam.add(players2);
												}
												
											}
										}
									}
								}
								// Does the same pairing for team 2, using the same sendedTeam set.
								for (Player players2 : plugin.T2P1a) {
									String Parena = plugin.T2P1.get(players2);
									if (Parena.equalsIgnoreCase(Arena)) {
										for (Player players3 : plugin.T2P2a) {
											if (Arena.equalsIgnoreCase(plugin.T2P2.get(players3))) {
												if (!plugin.sendedTeam.contains(players3)) {
													players3.sendMessage(plugin.prefix + "Du bist mit §c" + players2.getName() + " §6im Team!");
													plugin.sendedTeam.add(players3);
												}
												if (!plugin.sendedTeam.contains(players2)) {
													players2.sendMessage(plugin.prefix + "Du bist mit §c" + players3.getName() + " §6im Team!");
													plugin.sendedTeam.add(players2);
												}
												
											}
										}
									}
								}
							}
						}
					}
					// The counter drops by one each run for every startable arena, whether or not
					// any player is in it.
					Counter--;
					RAMcfg.set("RAM.Counter", Counter);
					try {
						RAMcfg.save(RAM);
					} catch (IOException e) {
						e.printStackTrace();
					}
					}
					Arenen--;
				}
			}
		}, 0, 20L);
	}
}
