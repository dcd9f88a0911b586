/*
 * Resets one arena after a fixed delay: a scheduled task takes every tracked player of that arena
 * out of the plugin's slot maps, sets and scoreboard teams, frees their slot in the arena's
 * RAM.yml, passes them to Exit_Teleport and heals them. It then rewrites RAM.yml to an empty lobby
 * state, refreshes the arena's join sign and clears the arena from plugin.Restarting. All shared
 * state lives in the plugin instance held in a static field, which the constructor must set before
 * ArenaReset is called. The player pass and the reset block appear twice in the task, and the
 * second pass also restores maximum health.
 */
package de.PeldeVo.Wizards.Methoden;

import de.PeldeVo.Wizards.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Arena_Reset {
	
	 /**
	  * Shared by every call to the static ArenaReset; it stays null until an Arena_Reset is
	  * constructed, so calling ArenaReset first fails at the Restarting lookup.
	  */
	 private static main plugin;
	 
	    /**
	     * Each construction replaces the static plugin reference for all later calls.
	     */
	    public Arena_Reset(main plugin) {
	        Arena_Reset.plugin = plugin;
	    }
	 
	    /**
	     * Only schedules the reset and returns at once; nothing changes until the task runs.
	     */
	    public static void ArenaReset(Player p, String Arena) {
	    	
	    	// A name already in Restarting makes the call do nothing; the task removes the name
	    	// when it finishes, so a later call can schedule again.
	    	if(plugin.Restarting.contains(Arena)) {
	    		
	    		return;
	    	}
	    	
			// The delay argument is 20 * 10 = 200 ticks; scheduleSyncDelayedTask runs the Runnable
			// once on the main server thread, the same thread that handles other game logic.
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			    public void run() {
				
					//Alle Spieler die nun in der Lobby sind, um diese Spielen wieder aus der Arena zu lassen!
			        for(Player players : new ArrayList<Player>(plugin.InArena)) {
			    		String Arena2 = plugin.Arena.get(players);
						
						// Matching ignores case, so a reset of "arena1" also catches a player
						// stored under "Arena1". The RAM reset block after this if still sits
						// inside the loop, so it runs once for each listed player.
						if(Arena2.equalsIgnoreCase(Arena)) {
							
							players.sendMessage("§cDie Lobby wird restartet!");
							
							
							if(plugin.Arena.containsKey(players)) {
								
								int Pos = 0;
								int Team = 0;
								
								Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
								
								
								// Scoreboard membership is dropped before the a-sets are cleared
								// below, since the a-sets decide which main-scoreboard team the
								// player leaves.
								if(plugin.T1P1a.contains(players) || plugin.T1P2a.contains(players)) {
									
									Team team = board.getTeam("Team1");
									team.removePlayer(players);									
								}
								if(plugin.T2P1a.contains(players) || plugin.T2P2a.contains(players)) {
									
									Team team = board.getTeam("Team2");
									team.removePlayer(players);									
								}	
								
					    		
								// The four checks are not exclusive, so the last match wins: a
								// player in both T1P1 and T2P2 ends with Team 2, Pos 2. With no
								// match both stay 0, and none of the four RAM branches below runs.
								if(plugin.T1P1.containsKey(players)) {
									//Wenn Player 1 im Team 1 ist!
									Team = 1;
									Pos = 1;
											}
								
								if(plugin.T1P2.containsKey(players)) {
									//Wenn Player 2 im Team 1 ist!
									Team = 1;
									Pos = 2;
									
								}
								
								if(plugin.T2P1.containsKey(players)) {
									//Wenn Player 1 im Team 2 ist!
									Team = 2;
									Pos = 1;
									
								}
								
								if(plugin.T2P2.containsKey(players)) {
									//Wenn Player 2 im Team 2 ist!
									Team = 2;
									Pos = 2;
									
								}
								
									
								
								// Read again from the same map, so it holds the same value as
								// Arena2.
								String Arena1 = plugin.Arena.get(players);
								File file = new File("plugins/Wizards/" + Arena1, "RAM.yml");
								FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
								
								
								// Clears the player from every slot map and set only after Team
								// and Pos were read from them; clearing earlier would leave both
								// at 0.
								plugin.T1P1.remove(players);
								plugin.T1P1a.remove(players);
								plugin.T1P2.remove(players);
								plugin.T1P2a.remove(players);
								plugin.T2P1.remove(players);
								plugin.T2P1a.remove(players);
								plugin.T2P2.remove(players);
								plugin.T2P2a.remove(players);
								plugin.mustTeleport.remove(players);
								
								
								plugin.sendedTeam.remove(players);
								
								// Frees slot Team1.Spieler1, marks the arena as not startable and
								// lowers the team count; for example, a stored Team1.Players of 2
								// is saved as 1.
								if(Team == 1 && Pos == 1) {
									
									//Spieler ist im Team1 und Pos1!
									
									cfg.set("RAM.Team1.Spieler1", null);
									cfg.set("RAM.startbar", false);
									
									int Spieler = cfg.getInt("RAM.Team1.Players");
									Spieler--;			
									cfg.set("RAM.Team1.Players", Spieler);
									cfg.set("RAM.Team", false);
									
									// A failed save is only printed; the player still goes through
									// Exit_Teleport and is still removed from the lists.
									try {
										cfg.save(file);
									} catch (IOException e1) {
										e1.printStackTrace();
									}
									
									Exit_Teleport.onExit(players, Arena1);
									
								}
								
								// Same steps as the branch above, for slot Team1.Spieler2; each
								// Team/Pos pair selects exactly one of the four branches.
								if(Team == 1 && Pos == 2) {
									
									//Spieler ist im Team1 und Pos2!
									
									cfg.set("RAM.Team1.Spieler2", null);
									cfg.set("RAM.startbar", false);
									
									int Spieler = cfg.getInt("RAM.Team1.Players");
									Spieler--;			
									cfg.set("RAM.Team1.Players", Spieler);
									cfg.set("RAM.Team", false);
									
									try {
										cfg.save(file);
									} catch (IOException e1) {
										e1.printStackTrace();
									}
									Exit_Teleport.onExit(players, Arena1);
									
								}
								
								if(Team == 2 && Pos == 1) {
									
									//Spieler ist im Team2 und Pos1!
									
									cfg.set("RAM.Team2.Spieler1", null);
									cfg.set("RAM.startbar", false);
									
									int Spieler = cfg.getInt("RAM.Team2.Players");
									Spieler--;			
									cfg.set("RAM.Team2.Players", Spieler);
									cfg.set("RAM.Team", false);
								
									try {
										cfg.save(file);
									} catch (IOException e1) {
										e1.printStackTrace();
									}
									Exit_Teleport.onExit(players, Arena1);
									
								}
								
								if(Team == 2 && Pos == 2) {
									
									//Spieler ist im Team2 und Pos2!
									
									cfg.set("RAM.Team2.Spieler2", null);
									cfg.set("RAM.startbar", false);
									
									int Spieler = cfg.getInt("RAM.Team2.Players");
									Spieler--;			
									cfg.set("RAM.Team2.Players", Spieler);
									cfg.set("RAM.Team", false);
									
									try {
										cfg.save(file);
									} catch (IOException e1) {
										e1.printStackTrace();
									}									
									Exit_Teleport.onExit(players, Arena1);
								}
								// Runs for every matched player, including one with Team 0, so
								// each listed player of the arena leaves the arena maps.
								plugin.Arena.remove(players);			//Spieler in der Arenaliste löschen
								plugin.InArena.remove(players);
								// Restores full food and 20.0 health; Bukkit's setHealth throws
								// IllegalArgumentException if 20.0 is above the player's maximum
								// health.
								players.setFoodLevel(20);
								players.setHealth(20.0);
							}
						}
					
					// The arena's config.yml supplies only the join-sign position here; missing
					// coordinates read as 0.0.
					File cfile = new File("plugins/Wizards/" + Arena, "config.yml");
					FileConfiguration ccfg = YamlConfiguration.loadConfiguration(cfile);
					
					
					File RAM = new File("plugins/Wizards/" + Arena, "RAM.yml");
					FileConfiguration RAMcfg = YamlConfiguration.loadConfiguration(RAM);
					
					
					// The world "world" given here is replaced below by the world named in
					// config.sign.world, or by null when that key is absent.
					Location Sloc = new Location(Bukkit.getWorld("world"), 0, 0, 0);
		        	
		        	
		        	double Sx = ccfg.getDouble("config.sign.X");
		        	double Sy = ccfg.getDouble("config.sign.Y");
		        	double Sz = ccfg.getDouble("config.sign.Z");
		        	double Syaw = ccfg.getDouble("config.sign.Yaw");
		        	double Spitch = ccfg.getDouble("config.sign.Pitch");
		        	String Sworldname = ccfg.getString("config.sign.world");
					
		        	
		        	Sloc.setX(Sx);
		        	Sloc.setY(Sy);
		        	Sloc.setZ(Sz);
		        	Sloc.setYaw((float) Syaw);
		        	Sloc.setPitch((float) Spitch);
		        	Sloc.setWorld(Sworldname == null ? null : Bukkit.getWorld(Sworldname));
		        	
					
					// Rewrites every RAM key to the empty state: no players in either team, both
					// counts 0, Counter 10, and startbar, Unbetretbar and Ingame false. RAM.Team
					// is written true and later false, and only the later value is saved.
					RAMcfg.set("RAM.Counter", 10);
					RAMcfg.set("RAM.Team", true);
					
					RAMcfg.set("RAM.Team1.Spieler1", null);
					RAMcfg.set("RAM.Team1.Spieler2", null);
					
					RAMcfg.set("RAM.Team2.Spieler1", null);
					RAMcfg.set("RAM.Team2.Spieler2", null);
					
					
					RAMcfg.set("RAM.Team1.Players", 0);
					RAMcfg.set("RAM.Team2.Players", 0);
					
					RAMcfg.set("RAM.startbar", false);
					RAMcfg.set("RAM.Unbetretbar", false);
					RAMcfg.set("RAM.Team", false);
					RAMcfg.set("RAM.Ingame", false);
					
					try {
						RAMcfg.save(RAM);
					} catch (IOException e) {
						e.printStackTrace();
					}
				    
				    // Refreshes the join sign at the location read from config.yml.
				    UpdateSign.UpdateJoinSign(Sloc);
				    
					plugin.Restarting.remove(Arena);
					// The file is deleted right after being saved, so the arena's RAM.yml is gone
					// from disk afterwards, and a later loadConfiguration of it yields an empty
					// configuration.
					RAM.delete();
					}
			        
			        // Second pass over a fresh copy of InArena with the same matching; players
			        // handled in the first pass were already removed from InArena and Arena, so
			        // only players still listed for this arena are processed here.
			        for(Player players : new ArrayList<Player>(plugin.InArena)) {
			    		String Arena2 = plugin.Arena.get(players);
						
						if(Arena2.equalsIgnoreCase(Arena)) {
							
							players.sendMessage("§cDie Lobby wird restartet!");
							
							
							if(plugin.Arena.containsKey(players)) {
								
								int Pos = 0;
								int Team = 0;
								
								if(plugin.T1P1.containsKey(players)) {
									//Wenn Player 1 im Team 1 ist!
									Team = 1;
									Pos = 1;
								}
								
								if(plugin.T1P2.containsKey(players)) {
									//Wenn Player 2 im Team 1 ist!
									Team = 1;
									Pos = 2;
								}
								
								if(plugin.T2P1.containsKey(players)) {
									//Wenn Player 1 im Team 2 ist!
									Team = 2;
									Pos = 1;
								}
								
								if(plugin.T2P2.containsKey(players)) {
									//Wenn Player 2 im Team 2 ist!
									Team = 2;
									Pos = 2;
								}
								
								String Arena1 = plugin.Arena.get(players);
								File file = new File("plugins/Wizards/" + Arena1, "RAM.yml");
								FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
								
								Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
								
								if(plugin.T1P1a.contains(players) || plugin.T1P2a.contains(players)) {
									
									Team team = board.getTeam("Team1");
									team.removePlayer(players);
								}
								if(plugin.T2P1a.contains(players) || plugin.T2P2a.contains(players)) {
									
									Team team = board.getTeam("Team2");
									team.removePlayer(players);
								}
								
								// This pass clears only the four slot maps and sendedTeam; the
								// a-sets and mustTeleport are left unchanged.
								plugin.T1P1.remove(players);
								plugin.T1P2.remove(players);
								plugin.T2P1.remove(players);
								plugin.T2P2.remove(players);
								plugin.sendedTeam.remove(players);
								
								if(Team == 1 && Pos == 1) {
									
									//Spieler ist im Team1 und Pos1!
									
									cfg.set("RAM.Team1.Spieler1", null);
									cfg.set("RAM.startbar", false);
									
									int Spieler = cfg.getInt("RAM.Team1.Players");
									Spieler--;
									cfg.set("RAM.Team1.Players", Spieler);
									cfg.set("RAM.Team", false);
									
									try {
										cfg.save(file);
									} catch (IOException e1) {
										e1.printStackTrace();
									}
									
									Exit_Teleport.onExit(players, Arena1);
								}
								
								if(Team == 1 && Pos == 2) {
									
									//Spieler ist im Team1 und Pos2!
									
									cfg.set("RAM.Team1.Spieler2", null);
									cfg.set("RAM.startbar", false);
									
									int Spieler = cfg.getInt("RAM.Team1.Players");
									Spieler--;
									cfg.set("RAM.Team1.Players", Spieler);
									cfg.set("RAM.Team", false);
									
									try {
										cfg.save(file);
									} catch (IOException e1) {
										e1.printStackTrace();
									}
									Exit_Teleport.onExit(players, Arena1);
								}
								
								if(Team == 2 && Pos == 1) {
									
									//Spieler ist im Team2 und Pos1!
									
									cfg.set("RAM.Team2.Spieler1", null);
									cfg.set("RAM.startbar", false);
									
									int Spieler = cfg.getInt("RAM.Team2.Players");
									Spieler--;
									cfg.set("RAM.Team2.Players", Spieler);
									cfg.set("RAM.Team", false);
									
									try {
										cfg.save(file);
									} catch (IOException e1) {
										e1.printStackTrace();
									}
									Exit_Teleport.onExit(players, Arena1);
								}
								
								if(Team == 2 && Pos == 2) {
									
									//Spieler ist im Team2 und Pos2!
									
									cfg.set("RAM.Team2.Spieler2", null);
									cfg.set("RAM.startbar", false);
									
									int Spieler = cfg.getInt("RAM.Team2.Players");
									Spieler--;
									cfg.set("RAM.Team2.Players", Spieler);
									cfg.set("RAM.Team", false);
									
									try {
										cfg.save(file);
									} catch (IOException e1) {
										e1.printStackTrace();
									}
									Exit_Teleport.onExit(players, Arena1);
								}
								plugin.Arena.remove(players);			//Spieler in der Arenaliste löschen
								plugin.InArena.remove(players);
								// Maximum health is set to 20.0 first so that the setHealth call
								// below stays within range.
								players.setMaxHealth(20.0);
								players.setFoodLevel(20);
								players.setHealth(20.0);
							}
						}
					}
					
					// Final reset of the arena's RAM.yml and sign, run once after both passes with
					// the same steps as the block inside the first loop.
					File cfile = new File("plugins/Wizards/" + Arena, "config.yml");
					FileConfiguration ccfg = YamlConfiguration.loadConfiguration(cfile);
					
					
					File RAM = new File("plugins/Wizards/" + Arena, "RAM.yml");
					FileConfiguration RAMcfg = YamlConfiguration.loadConfiguration(RAM);
					
					
					Location Sloc = new Location(Bukkit.getWorld("world"), 0, 0, 0);
		        	
		        	
		        	double Sx = ccfg.getDouble("config.sign.X");
		        	double Sy = ccfg.getDouble("config.sign.Y");
		        	double Sz = ccfg.getDouble("config.sign.Z");
		        	double Syaw = ccfg.getDouble("config.sign.Yaw");
		        	double Spitch = ccfg.getDouble("config.sign.Pitch");
		        	String Sworldname = ccfg.getString("config.sign.world");
					
		        	
		        	Sloc.setX(Sx);
		        	Sloc.setY(Sy);
		        	Sloc.setZ(Sz);
		        	Sloc.setYaw((float) Syaw);
		        	Sloc.setPitch((float) Spitch);
		        	Sloc.setWorld(Sworldname == null ? null : Bukkit.getWorld(Sworldname));
		        	
					
					RAMcfg.set("RAM.Counter", 10);
					RAMcfg.set("RAM.Team", true);
					
					RAMcfg.set("RAM.Team1.Spieler1", null);
					RAMcfg.set("RAM.Team1.Spieler2", null);
					
					RAMcfg.set("RAM.Team2.Spieler1", null);
					RAMcfg.set("RAM.Team2.Spieler2", null);
					
					
					RAMcfg.set("RAM.Team1.Players", 0);
					RAMcfg.set("RAM.Team2.Players", 0);
					
					RAMcfg.set("RAM.startbar", false);
					RAMcfg.set("RAM.Unbetretbar", false);
					RAMcfg.set("RAM.Team", false);
					RAMcfg.set("RAM.Ingame", false);
					
					try {
						RAMcfg.save(RAM);
					} catch (IOException e) {
						e.printStackTrace();
					}
				    
				    UpdateSign.UpdateJoinSign(Sloc);
				    
					// Clearing Restarting lets a new ArenaReset for this arena schedule again; the
					// name is removed here even if the first loop already removed it.
					plugin.Restarting.remove(Arena);
					RAM.delete();
			    }
			}, 20 * 10);
	    }
			    
}
