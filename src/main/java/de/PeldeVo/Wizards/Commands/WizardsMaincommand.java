/*
 * Handles the wizards admin command sent by a player: with no arguments it prints usage and plugin
 * info, otherwise the first argument picks a subcommand that, if the sender holds its permission,
 * creates or edits an arena. Each arena is stored in plugins/Wizards/<arena>/config.yml, located
 * through arenaFile, and create also appends the name to the shared index in
 * plugins/Wizards/Arenen.yml. The set subcommands copy the player's current position, facing and
 * world into that arena file.
 */
package de.PeldeVo.Wizards.Commands;

import de.PeldeVo.Wizards.main;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class WizardsMaincommand implements CommandExecutor{
	
	/**
	 * Plugin instance giving access to its chat prefix, its description and the shared Schild map.
	 */
	private main plugin;
	
	public WizardsMaincommand(main plugin){
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player p = (Player)sender;
		
		if(args.length == 0){
			String Author = "";
			p.sendMessage("§8----------[§3Wizard-Fight§8]----------");
			p.sendMessage("§c/wizardfight create [Arena]");
			p.sendMessage("§c/wizardsfight setExit [Arena]");
			p.sendMessage("§c/wizardsfight setLobby [Arena]");
			p.sendMessage("§c/wizardsfight setSpectator [Arena] - §0[Comming soon...]");
			p.sendMessage("§c/wizardsfight setPlayerspawn [Arena] [Nummer]");
			p.sendMessage("§c/wizardsfight setStateblock [Arena]");
			p.sendMessage("§8----------[§4§lInfos§8]----------");
			// The loop leaves Author set to the last listed author, or empty if the description
			// lists none.
			List<String> authors = this.plugin.getDescription().getAuthors();
			for (String a : authors) {
				Author = a;
			}
			p.sendMessage("§aIdee: §bKaroweit");
			p.sendMessage("§aErsteller: §c" + Author);
			p.sendMessage("§aVersion: §e" + this.plugin.getDescription().getVersion());
			p.sendMessage("§8----------[§3Wizard-Fight§8]----------");
			return true;
		}
		
		// Subcommands are tested with separate ifs, but each compares args[0] to a different name,
		// so at most one runs; an unknown name or a missing permission falls through to return
		// true with no message.
		if(args.length > 0){
			if(args[0].equalsIgnoreCase("create") && p.hasPermission("Wizards.create")){
				File file = arenaFile(args);
				if(file == null){
					p.sendMessage("§cFalsche angabe!");
					return true;
				}
				// If the arena file doesn't exist yet this yields an empty configuration, and
				// saving it below creates the file that the set subcommands check for.
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file); 
				
				p.sendMessage(plugin.prefix + "Du hast Arena §c" + args[1] + " §6erstellt!");
				
				File cfile = new File("plugins/Wizards/", "Arenen.yml");
				FileConfiguration ccfg = YamlConfiguration.loadConfiguration(cfile); 
				
				// A missing Arenen.Anzahl reads as 0, so the first arena becomes number 1 and is
				// stored as Arenen.Namen.1, the next as 2, and so on.
				int Nummer = ccfg.getInt("Arenen.Anzahl");
				Nummer++;
				
				ccfg.set("Arenen.Anzahl", Nummer);
				ccfg.set("Arenen.Namen." + Nummer, args[1]);
				
				// Save errors are only printed to the console; the success message has already
				// been sent by then.
				try {
					cfg.save(file);
					ccfg.save(cfile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
			if(args[0].equalsIgnoreCase("setExit") && p.hasPermission("Wizards.setExit")){
				File file = arenaFile(args);
				if(file == null){
					p.sendMessage("§cFalsche angabe!");
					return true;
				}
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file); 
				
				// Only arenas whose config file already exists, as written by create, can be
				// edited.
				if(!file.exists()){
					p.sendMessage(plugin.prefix + "§cDie Arena exestiert nicht!");
					return true;
				}
			
				p.sendMessage(plugin.prefix + "Du hast den Ausgang für Arena §c" + args[1] + " §6gesezt!");
				
				Location loc = p.getLocation();
                double x = loc.getX();
                double y = loc.getY();
                double z = loc.getZ();
                double yaw = loc.getYaw();
                double pitch = loc.getPitch();
                String worldname = loc.getWorld().getName();
                
                // The lobby and spawn branches write the same six fields under their own sections.
                cfg.set("config.exit.X", x);
				cfg.set("config.exit.Y", y);
				cfg.set("config.exit.Z", z);
				cfg.set("config.exit.Pitch", pitch);
				cfg.set("config.exit.Yaw", yaw);
				cfg.set("config.exit.world", worldname);
				
				try {
					cfg.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(args[0].equalsIgnoreCase("setLobby") && p.hasPermission("Wizards.setLobby")){
				File file = arenaFile(args);
				if(file == null){
					p.sendMessage("§cFalsche angabe!");
					return true;
				}
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file); 
				
				if(!file.exists()){
					p.sendMessage(plugin.prefix + "§cDie Arena exestiert nicht!");
					return true;
				}
			
				p.sendMessage(plugin.prefix + "Du hast die Lobby für Arena §c" + args[1] + " §6gesezt!");
				
				Location loc = p.getLocation();
                double x = loc.getX();
                double y = loc.getY();
                double z = loc.getZ();
                double yaw = loc.getYaw();
                double pitch = loc.getPitch();
                String worldname = loc.getWorld().getName();
                
                cfg.set("config.Lobby.X", x);
				cfg.set("config.Lobby.Y", y);
				cfg.set("config.Lobby.Z", z);
				cfg.set("config.Lobby.Pitch", pitch);
				cfg.set("config.Lobby.Yaw", yaw);
				cfg.set("config.Lobby.world", worldname);
				
				try {
					cfg.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if(args[0].equalsIgnoreCase("setplayerspawn") && p.hasPermission("Wizards.setplayerspawn")){
				File file = arenaFile(args);
				if(file == null){
					p.sendMessage("§cFalsche angabe!");
					return true;
				}
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file); 
				
				if(!file.exists()){
					p.sendMessage(plugin.prefix + "§cDie Arena exestiert nicht!");
					return true;
				}
				
				// Only spawn numbers 1 to 4, compared as strings, are accepted; any other value or
				// a missing third argument gets the error message.
				if(args.length > 2 && (args[2].equalsIgnoreCase("1") || args[2].equalsIgnoreCase("2") || args[2].equalsIgnoreCase("3") || args[2].equalsIgnoreCase("4"))){
					
					p.sendMessage(plugin.prefix + "Du hast den " + args[2] + "ten Spawn für Arena §c" + args[1] + " §6gesezt!");
					
					Location loc = p.getLocation();
	                double x = loc.getX();
	                double y = loc.getY();
	                double z = loc.getZ();
	                double yaw = loc.getYaw();
	                double pitch = loc.getPitch();
	                String worldname = loc.getWorld().getName();
	                
	                // The number goes straight into the key: for "setPlayerspawn Castle 3" the
	                // position is written to config.spawn3.X, config.spawn3.Y and so on in
	                // plugins/Wizards/Castle/config.yml.
	                cfg.set("config.spawn" + args[2] + ".X", x);
					cfg.set("config.spawn" + args[2] + ".Y", y);
					cfg.set("config.spawn" + args[2] + ".Z", z);
					cfg.set("config.spawn" + args[2] + ".Pitch", pitch);
					cfg.set("config.spawn" + args[2] + ".Yaw", yaw);
					cfg.set("config.spawn" + args[2] + ".world", worldname);
					
					try {
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				} else {
					p.sendMessage("§cFalsche angabe!");
				}
			}
		}
		
		// This test sits outside the args.length > 0 block but is reached only with at least one
		// argument, because the empty case returned earlier; it is guarded by the Wizards.setExit
		// permission.
		if(args[0].equalsIgnoreCase("setStateblock") && p.hasPermission("Wizards.setExit")){
			File file = arenaFile(args);
			if(file == null){
				p.sendMessage("§cFalsche angabe!");
				return true;
			}
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file); 
			
			if(!file.exists()){
				p.sendMessage(plugin.prefix + "§cDie Arena exestiert nicht!");
				return true;
			}
		
			p.sendMessage(plugin.prefix + "Du hast den StateBlockmodus für Arena §c" + args[1] + " §6Aktiviert!!");
			
			// Maps this player to the arena name in the plugin's shared Schild map, replacing any
			// earlier entry for the same player.
			plugin.Schild.put(p, args[1]);
			
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return true;
	}

	/**
	 * Returns plugins/Wizards/<arena>/config.yml for args[1], or null when no arena name is given,
	 * when the canonical path can't be computed, or when it lies outside plugins/Wizards; for
	 * example a name like ../other resolves outside the base and is rejected.
	 */
	private File arenaFile(String[] args){
		if(args.length < 2){
			return null;
		}
		File base = new File("plugins/Wizards/");
		File file = new File("plugins/Wizards/" + args[1], "config.yml");
		try {
			// The trailing separator keeps a sibling folder such as plugins/WizardsX from passing
			// the prefix test.
			String basePath = base.getCanonicalPath() + File.separator;
			if(!file.getCanonicalPath().startsWith(basePath)){
				return null;
			}
		} catch (IOException e) {
			return null;
		}
		return file;
	}

}
