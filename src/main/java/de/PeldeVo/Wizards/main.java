/*
 * Bukkit plugin entry point that wires up the Wizardfight minigame and resets each arena's runtime
 * state. On enable it registers its own listener, sets the command executor, constructs the
 * listener and helper objects with this plugin, and starts the countdowns. It then rewrites every
 * arena's RAM.yml to idle values and redraws its join sign. The public lists and maps below are
 * the shared in-memory game state for those objects. On disable, and when a permitted player types
 * /rl or /reload, players still in an arena are sent through Leave_Methode.LeaveArena before the
 * same RAM reset runs.
 */
package de.PeldeVo.Wizards;

import de.PeldeVo.Wizards.Commands.WizardsMaincommand;
import de.PeldeVo.Wizards.Items.Bogen;
import de.PeldeVo.Wizards.Items.Feuerkanone;
import de.PeldeVo.Wizards.Items.Medikit;
import de.PeldeVo.Wizards.Items.Schneball;
import de.PeldeVo.Wizards.Listener.ArenaLeaveSign;
import de.PeldeVo.Wizards.Listener.JoinListener;
import de.PeldeVo.Wizards.Listener.Kill_Listener;
import de.PeldeVo.Wizards.Listener.Leave_Listener;
import de.PeldeVo.Wizards.Listener.Leave_per_Item;
import de.PeldeVo.Wizards.Listener.SignCreate;
import de.PeldeVo.Wizards.Listener.Team_Schutz;
import de.PeldeVo.Wizards.Listener.Verboten;
import de.PeldeVo.Wizards.Methoden.Arena_Reset;
import de.PeldeVo.Wizards.Methoden.Arena_Teleport;
import de.PeldeVo.Wizards.Methoden.Exit_Teleport;
import de.PeldeVo.Wizards.Methoden.Leave_Methode;
import de.PeldeVo.Wizards.Methoden.Lobby_Teleport;
import de.PeldeVo.Wizards.Methoden.Schelduler;
import de.PeldeVo.Wizards.Methoden.Team_Check;
import de.PeldeVo.Wizards.Methoden.UpdateSign;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	/**
	 * Chat prefix: gray brackets around a red "Wizardfight" tag, then gold for the message text.
	 */
	public String prefix = (ChatColor.GRAY + "[" + ChatColor.RED + "Wizardfight" + ChatColor.GRAY + "] " + ChatColor.GOLD);
	public String noperm = ChatColor.RED + "Dazu hast du keine Rechte!";
	public String debug = ChatColor.DARK_GRAY + "[" + ChatColor.BLUE + "Debug" + ChatColor.DARK_GRAY + "] " + ChatColor.GREEN;
	/**
	 * Players currently in an arena; on disable and reload, exactly these players are sent through
	 * LeaveArena.
	 */
	public ArrayList<Player> InArena = new ArrayList<Player>();
	public ArrayList<Player> Lobby = new ArrayList<Player>();
	public ArrayList<String> Restarting = new ArrayList<String>();
	/**
	 * Membership lists for the four team slots (team 1 or 2, player 1 or 2); the arraycheck
	 * command reports which of them contain the sender.
	 */
	public ArrayList<Player> T1P1a = new ArrayList<Player>();
	public ArrayList<Player> T1P2a = new ArrayList<Player>();
	public ArrayList<Player> T2P1a = new ArrayList<Player>();
	public ArrayList<Player> T2P2a = new ArrayList<Player>();
	public ArrayList<Player> isinTeam3 = new ArrayList<Player>();
	public ArrayList<Player> used =  new ArrayList<Player>();
	/**
	 * Projectile lists, per item type; FeuerkugelH also keys each fireball to a string.
	 */
	public ArrayList<Fireball> Feuerkugel =  new ArrayList<Fireball>();
	public ArrayList<Snowball> Schneeball =  new ArrayList<Snowball>();
	public ArrayList<Arrow> Pfeil =  new ArrayList<Arrow>();
	public ArrayList<Player> sendedTeam =  new ArrayList<Player>();
	public ArrayList<Player> Joined =  new ArrayList<Player>();
	public HashMap<Fireball, String> FeuerkugelH =  new HashMap<Fireball, String>();
	public HashMap<Player, String> Arena = new HashMap<Player, String>();
	/**
	 * Saved inventory contents and armor, keyed by player.
	 */
	public HashMap<Player, ItemStack[]> oldInv = new HashMap<Player, ItemStack[]>();
	public HashMap<Player, ItemStack[]> oldArmor = new HashMap<Player, ItemStack[]>();
	public HashMap<Player, String> mustTeleport = new HashMap<Player, String>();
	/**
	 * Per-player string values for the four team slots; arraycheck prints them when they are
	 * non-null.
	 */
	public HashMap<Player, String> T1P1 = new HashMap<Player, String>();
	public HashMap<Player, String> T1P2 = new HashMap<Player, String>();
	public HashMap<Player, String> T2P1 = new HashMap<Player, String>();
	public HashMap<Player, String> T2P2 = new HashMap<Player, String>();
	public HashMap<Player, String> Schild = new HashMap<Player, String>();
	public HashMap<Player, LivingEntity> Haustier = new HashMap<Player, LivingEntity>();
	/**
	 * Name prefixes by index: 0 is the red "Rot" team, 1 the blue "Blau" team, 2 is the Minecraft
	 * reset formatting code.
	 */
	public String[] Playerprefix = new String[]{ChatColor.GRAY + "[" + ChatColor.RED + "Rot" + ChatColor.GRAY + "] " + ChatColor.RED,ChatColor.GRAY + "[" + ChatColor.BLUE + "Blau" + ChatColor.GRAY + "] " + ChatColor.BLUE,"§r"};
	
	@Override
	public void onEnable() {
		
		// Registers this class so its PlayerCommandPreprocessEvent handler receives events.
		getServer().getPluginManager().registerEvents(this, this);
		
		System.out.println("[Wizards] Spiel aktiviert!");
		System.out.println("[Wizards] Plugin by Sample42");
		
		// Events() constructs Schelduler with this plugin before the static Countdowns call below.
		Commands();
		Events();
		Schelduler.Countdowns();
		
		// Relative path, resolved against the server's working directory.
		File file = new File("plugins/Wizards/", "Arenen.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Walks arena indexes downward from Arenen.Anzahl to 1 and reads the name at
		// Arenen.Namen.<x>; with Anzahl 3 it reads Namen.3, Namen.2, then Namen.1. A missing
		// Anzahl reads as 0, so the loop body never runs.
		for(int x = cfg.getInt("Arenen.Anzahl");x >0 ;x--) {
			String Arena = cfg.getString("Arenen.Namen."+x);
			
			File cfile = new File("plugins/Wizards/" + Arena, "config.yml");
			FileConfiguration ccfg = YamlConfiguration.loadConfiguration(cfile);
			
			File RAM = new File("plugins/Wizards/" + Arena, "RAM.yml");
			FileConfiguration RAMcfg = YamlConfiguration.loadConfiguration(RAM);
			
			// Placeholder location at the origin of "world"; it is replaced only when the arena
			// has a saved sign world.
			Location Sloc = new Location(Bukkit.getWorld("world"),0,0,0);
			
			// getDouble returns 0 for missing keys, so an incomplete sign entry yields coordinates
			// of 0.
			double Sx = ccfg.getDouble("config.sign.X");
			double Sy = ccfg.getDouble("config.sign.Y");
			double Sz = ccfg.getDouble("config.sign.Z");
			double Syaw = ccfg.getDouble("config.sign.Yaw");
			double Spitch = ccfg.getDouble("config.sign.Pitch");
			String Sworldname = ccfg.getString("config.sign.world");
			
			// Arenas with no sign world saved are skipped entirely, with neither a RAM reset nor a
			// sign update.
			if(Sworldname != null) {
			Sloc.setX(Sx);
			Sloc.setY(Sy);
			Sloc.setZ(Sz);
			Sloc.setYaw((float) Syaw);
			Sloc.setPitch((float) Spitch);
			Sloc.setWorld(Bukkit.getWorld(Sworldname));
			
			
			// Idle values: counter 10, both team counts 0, all flags false. RAM.Team is written
			// twice, and the later write leaves it false.
			RAMcfg.set("RAM.Counter", 10);
			RAMcfg.set("RAM.Team", true);
			// Setting a key to null removes it, which clears the player names stored in the team
			// slots.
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
			
			
			// A failed save is only printed; the sign is still updated from the state held in
			// memory.
			try {
				RAMcfg.save(RAM);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Redraws the arena's join sign at its configured location.
			UpdateSign.UpdateJoinSign(Sloc);
			}
		}
		
	}
	
	@Override
	public void onDisable() {
		File file = new File("plugins/Wizards/", "Arenen.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Players are removed from arenas before the RAM files are reset.
		for(Player players : Bukkit.getOnlinePlayers()) {
			if(InArena.contains(players)) {
				Leave_Methode.LeaveArena(players);
			}
		}
		
		for(int x = cfg.getInt("Arenen.Anzahl");x >0 ;x--) {
			String Arena = cfg.getString("Arenen.Namen."+x);
			
			File cfile = new File("plugins/Wizards/" + Arena, "config.yml");
			FileConfiguration ccfg = YamlConfiguration.loadConfiguration(cfile);
			
			File RAM = new File("plugins/Wizards/" + Arena, "RAM.yml");
			FileConfiguration RAMcfg = YamlConfiguration.loadConfiguration(RAM);
			
			Location Sloc = new Location(Bukkit.getWorld("world"),0,0,0);
			
			double Sx = ccfg.getDouble("config.sign.X");
			double Sy = ccfg.getDouble("config.sign.Y");
			double Sz = ccfg.getDouble("config.sign.Z");
			double Syaw = ccfg.getDouble("config.sign.Yaw");
			double Spitch = ccfg.getDouble("config.sign.Pitch");
			String Sworldname = ccfg.getString("config.sign.world");
			
			if(Sworldname != null) {
				Sloc.setX(Sx);
				Sloc.setY(Sy);
				Sloc.setZ(Sz);
				Sloc.setYaw((float) Syaw);
				Sloc.setPitch((float) Spitch);
				Sloc.setWorld(Bukkit.getWorld(Sworldname));
				
				// Unlike onEnable, this first clears the whole RAM section, so keys other than the
				// ones written below are dropped too.
				RAMcfg.set("RAM", null);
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
				} catch (IOException ee) {
					ee.printStackTrace();
				}
				UpdateSign.UpdateJoinSign(Sloc);
			}
		}
	}
	
	/**
	 * getCommand returns null unless "wizardfight" is declared in the plugin description, so that
	 * command must exist there.
	 */
	public void Commands() {
		WizardsMaincommand wizardsMaincommand = new WizardsMaincommand(this);
		getCommand("wizardfight").setExecutor(wizardsMaincommand);
	}
	
	/**
	 * Each object receives this plugin instance, giving it access to the shared state fields.
	 */
	public void Events() {
		new SignCreate(this);
		new JoinListener(this);
		new Schelduler(this);
		new ArenaLeaveSign(this);
		new Leave_Methode(this);
		new Leave_Listener(this);
		new Lobby_Teleport(this);
		new Verboten(this);
		new UpdateSign(this);
		new Leave_per_Item(this);
		new Arena_Teleport(this);
		new Exit_Teleport(this);
		new Team_Check(this);
		new Kill_Listener(this);
		new Arena_Reset(this);
		new Feuerkanone(this);
		new Schneball(this);
		new Bogen(this);
		new Team_Schutz(this);
		new Medikit(this);
	}
	
	/**
	 * Intercepts a reload typed by a permitted player. The whole message must equal /rl or
	 * /reload, ignoring case, so a reload with arguments is not matched.
	 */
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		String cmd = e.getMessage();
		if((cmd.equalsIgnoreCase("/rl") || cmd.equalsIgnoreCase("/reload")) && p.hasPermission("Bukkit.Command.reload")) {
			// Cancelling stops the server's own reload command; this method runs its own sequence
			// instead.
			e.setCancelled(true);
			File file = new File("plugins/Wizards/", "Arenen.yml");
			// Arenen.yml is read before the reload, and the reset loop below uses this copy.
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			
			for(Player players : Bukkit.getOnlinePlayers()) {
				if(InArena.contains(players)) {
					Leave_Methode.LeaveArena(players);
				}
			}
			// Bukkit.reload disables and re-enables plugins, so the onDisable and onEnable resets
			// also run; the loop below then resets each arena once more in this instance.
			Bukkit.reload();
			Bukkit.broadcastMessage(ChatColor.GREEN + "Reload complete.");
			for(int x = cfg.getInt("Arenen.Anzahl");x >0 ;x--) {
				String Arena = cfg.getString("Arenen.Namen."+x);
				
				File cfile = new File("plugins/Wizards/" + Arena, "config.yml");
				FileConfiguration ccfg = YamlConfiguration.loadConfiguration(cfile);
				
				File RAM = new File("plugins/Wizards/" + Arena, "RAM.yml");
				FileConfiguration RAMcfg = YamlConfiguration.loadConfiguration(RAM);
				
				Location Sloc = new Location(Bukkit.getWorld("world"),0,0,0);
				
				double Sx = ccfg.getDouble("config.sign.X");
				double Sy = ccfg.getDouble("config.sign.Y");
				double Sz = ccfg.getDouble("config.sign.Z");
				double Syaw = ccfg.getDouble("config.sign.Yaw");
				double Spitch = ccfg.getDouble("config.sign.Pitch");
				String Sworldname = ccfg.getString("config.sign.world");
				
				if(Sworldname != null) {
					Sloc.setX(Sx);
					Sloc.setY(Sy);
					Sloc.setZ(Sz);
					Sloc.setYaw((float) Syaw);
					Sloc.setPitch((float) Spitch);
					Sloc.setWorld(Bukkit.getWorld(Sworldname));
					
					RAMcfg.set("RAM", null);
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
					} catch (IOException ee) {
						ee.printStackTrace();
					}
					UpdateSign.UpdateJoinSign(Sloc);
				}
			}
		}
	}
	
	/**
	 * Handles the arraycheck command, which reports which team-slot maps, lists, pending teleport
	 * and lobby entries hold the sender.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The sender is cast to Player without a check, so the command only works when a player
		// runs it.
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("arraycheck")) {
			if(T1P1.get(p) != null) {
				p.sendMessage("T1P1" + T1P1.get(p));
			}
			if(T1P2.get(p) != null) {
				p.sendMessage("T1P2 " + T1P2.get(p));
			}
			if(T2P1.get(p) != null) {
				p.sendMessage("T2P1 " + T2P1.get(p));
			}
			if(T2P2.get(p) != null) {
				p.sendMessage("T2P2 " + T2P2.get(p));
			}
			if(T1P1a.contains(p)) {
				p.sendMessage("T1P1");
			}
			if(T1P2a.contains(p)) {
				p.sendMessage("T1P2");
			}
			if(T2P1a.contains(p)) {
				p.sendMessage("T2P1");
			}
			if(T2P2a.contains(p)) {
				p.sendMessage("T2P2");
			}
			if(mustTeleport.get(p) != null) {
				p.sendMessage("mustTeleport " + mustTeleport.get(p));
			}
			if(Lobby.contains(p)) {
				p.sendMessage("Lobby");
			}
		}
		// Always returns true, so Bukkit never shows the usage message, whichever command was
		// handled.
		return true;
	}
}
