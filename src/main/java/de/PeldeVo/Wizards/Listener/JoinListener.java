/*
 * Handles right-clicks on arena join signs. When a sign's top line carries the join-sign marker,
 * the arena name is read from its fourth line and the arena's RAM.yml is loaded as that arena's
 * runtime state. A player not already in an arena, joining an arena not flagged closed, is added
 * to the plugin's shared player collections and put in the next free slot of team 1 or team 2,
 * both in RAM.yml and on the main scoreboard. The updated state is then saved, and the player is
 * healed, sent to the lobby through Lobby_Teleport, and the sign is refreshed through UpdateSign.
 */
package de.PeldeVo.Wizards.Listener;

import de.PeldeVo.Wizards.Methoden.Lobby_Teleport;
import de.PeldeVo.Wizards.Methoden.UpdateSign;
import de.PeldeVo.Wizards.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class JoinListener implements Listener{
	
	private main plugin;
	
	/**
	 * Registering in the constructor means building the object is all it takes to start receiving
	 * events.
	 */
	public JoinListener(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onSign(PlayerInteractEvent e){
		if(e.getAction()==Action.RIGHT_CLICK_BLOCK){
			// getClickedBlock is non-null for RIGHT_CLICK_BLOCK, and both materials are sign
			// blocks, so the cast to Sign below holds.
			if((e.getClickedBlock().getType()==Material.WALL_SIGN)||e.getClickedBlock().getType()==Material.SIGN_POST){
				Sign s = (Sign) e.getClickedBlock().getState();
				Player p = e.getPlayer();
				if(s.getLine(0).equalsIgnoreCase("[§bWizard§0]")){
					// SignCreate moves the arena name to the fourth line when it builds a join
					// sign.
					String Arena = s.getLine(3);
					Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
					File file = new File("plugins/Wizards/"+Arena,"config.yml");
					// The config.yml check only confirms the arena exists; all join state is read
					// from and written to RAM.yml.
					if(file.exists()){
						File RAM = new File("plugins/Wizards/"+Arena,"RAM.yml");
						FileConfiguration RAMcfg = YamlConfiguration.loadConfiguration(RAM);
						// Membership in InArena is what blocks a player from joining a second
						// arena.
						if(!plugin.InArena.contains(p)){
						if(RAMcfg.getBoolean("RAM.Unbetretbar")!=true){
							plugin.Joined.add(p);
							// Each join resets the counter to 10.
							RAMcfg.set("RAM.Counter", 10);
							plugin.Arena.put(p,Arena);
							plugin.InArena.add(p);
							// RAM.Team picks the team for this joiner: false means team 1 and true
							// means team 2. An unset key reads as false. For example, in an empty
							// arena joins one and two fill team 1. On the third join,
							// Team1.Players is 2, so the flag flips to true and that player and
							// the next go to team 2.
							if(RAMcfg.getInt("RAM.Team1.Players")==2){
								RAMcfg.set("RAM.Team", true);
							}
							if(RAMcfg.getInt("RAM.Team2.Players")==2){
								RAMcfg.set("RAM.Team", false);
							}
							if(RAMcfg.getBoolean("RAM.Team")!=true){
								if(RAMcfg.getInt("RAM.Team1.Players")==0){
									plugin.T1P1.put(p, Arena);
									RAMcfg.set("RAM.Team1.Spieler1", p.getName());
									RAMcfg.set("RAM.Team1.Players", 1);
									p.sendMessage(plugin.prefix+"Du bist der Arena §a" + Arena + " §6beigetreten!");
									p.sendMessage(plugin.prefix+"Du bist Spieler §c1 von §aTeam 1");
									plugin.T1P1a.add(p);
									
									// The player leaves the Team3 scoreboard team before joining
									// Team1, so they are never left in both.
									if(plugin.isinTeam3.contains(p)){
										Team team = board.getTeam("Team3");
										 team.removePlayer(p);
									}
									
									Team team = board.getTeam("Team1");
									// The scoreboard team is created the first time it is needed,
									// and reused after that.
									if(team==null){team = board.registerNewTeam("Team1");}
									team.setPrefix(plugin.Playerprefix[0]);
									team.addPlayer(p);
									
								} else {
									
									plugin.T1P2.put(p, Arena);
									RAMcfg.set("RAM.Team1.Spieler2", p.getName());
									p.sendMessage(plugin.prefix+"Du bist der Arena §a" + Arena + " §6beigetreten!");
									p.sendMessage(plugin.prefix+"Du bist Spieler §c2 von §aTeam 1");
									RAMcfg.set("RAM.Team1.Players", 2);
									plugin.T1P2a.add(p);
									
									if(plugin.isinTeam3.contains(p)){
										Team team = board.getTeam("Team3");
										 team.removePlayer(p);
									}
									
									Team team = board.getTeam("Team1");
									if(team==null){team = board.registerNewTeam("Team1");}
									team.setPrefix(plugin.Playerprefix[0]);
									team.addPlayer(p);
								}
							}
							else{
							    if(RAMcfg.getInt("RAM.Team2.Players")==0){
							        plugin.T2P1.put(p, Arena);
								RAMcfg.set("RAM.Team2.Spieler1", p.getName());
								p.sendMessage(plugin.prefix+"Du bist der Arena §a" + Arena + " §6beigetreten!");
								p.sendMessage(plugin.prefix+"Du bist Spieler §c1 von §aTeam 2");
								RAMcfg.set("RAM.Team2.Players", 1);
								plugin.T2P1a.add(p);
								
								if(plugin.isinTeam3.contains(p)){
									Team team = board.getTeam("Team3");
									 team.removePlayer(p);
								}
								
								Team team = board.getTeam("Team2");
								if(team==null){team = board.registerNewTeam("Team2");}
								// Playerprefix[1] is team 2's prefix; team 1 uses index 0.
								team.setPrefix(plugin.Playerprefix[1]);
								team.addPlayer(p);
								
							    }else{
								plugin.T2P2.put(p, Arena);
								RAMcfg.set("RAM.Team2.Spieler2", p.getName());
								p.sendMessage(plugin.prefix+"Du bist der Arena §a" + Arena + " §6beigetreten!");
								p.sendMessage(plugin.prefix+"Du bist Spieler §c2 von §aTeam 2");
								RAMcfg.set("RAM.Team2.Players", 2);
								plugin.T2P2a.add(p);
								
								if(plugin.isinTeam3.contains(p)){
									Team team = board.getTeam("Team3");
									 team.removePlayer(p);
								}
								
								Team team = board.getTeam("Team2");
								if(team==null){team = board.registerNewTeam("Team2");}
								team.setPrefix(plugin.Playerprefix[1]);
								team.addPlayer(p);
							    }
							}
							// Only 2+2 players marks the arena startable and closed to joins. Any
							// other count reopens it, so the flag checked at the top clears again.
							if(RAMcfg.getInt("RAM.Team1.Players")==2 && RAMcfg.getInt("RAM.Team2.Players")==2){
								RAMcfg.set("RAM.startbar", true);
								RAMcfg.set("RAM.Unbetretbar", true);
							} else{
								RAMcfg.set("RAM.startbar", false);
								RAMcfg.set("RAM.Unbetretbar", false);
							}
							// If the save fails, only the stack trace is printed. The in-memory
							// collections changed above keep the player registered anyway.
							try {
								RAMcfg.save(RAM);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							plugin.Restarting.remove(Arena);
							p.setFoodLevel(20);
							p.setHealth(20d);
							Lobby_Teleport.TeleportLobby(p);
							// The sign is redrawn after the save, so it reads the new player
							// counts.
							UpdateSign.UpdateJoinSign(e.getClickedBlock().getLocation());
						}else{p.sendMessage("§cDiese Arena ist nicht Bereit für neue Leute!");}
				}else{p.sendMessage("§cDu bist bereits in einer Arena!");}
					}
				}
			}
		}
	}
	
}
