/*
 * Moves a player from the lobby into an arena. It drops them from plugin.Lobby, looks up their
 * arena name in plugin.Arena, and reads that arena's config.yml under plugins/Wizards. Which of
 * the maps T1P1, T1P2, T2P1 and T2P2 holds the player picks one of four spawn entries. The
 * inventory is then replaced with a fixed kit and a chestplate coloured by team. Last, the join
 * sign whose position is stored in the same config is set to an in-game label with the player
 * count from RAM.yml.
 */
package de.PeldeVo.Wizards.Methoden;

import de.PeldeVo.Wizards.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Arena_Teleport {
	
	
	/**
	 * Used by the static method but assigned only in the constructor, so an Arena_Teleport must be
	 * constructed before onArenaTeleport is called.
	 */
	private static main plugin;
	
	public Arena_Teleport(main plugin){
		this.plugin = plugin;
	}
	
	public static void onArenaTeleport(Player p){
		plugin.Lobby.remove(p);
		String Arena = plugin.Arena.get(p);
		// The arena name from plugin.Arena is also the folder name, so each arena keeps its own
		// config.yml.
		File file = new File("plugins/Wizards/" + Arena, "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Placeholder location; every coordinate and the world are overwritten from the sign entry
		// near the end.
		Location sign = new Location(Bukkit.getWorld("world"), 0, 0, 0);
		double sx = cfg.getDouble("config.sign.X");
		double sy = cfg.getDouble("config.sign.Y");
		double sz = cfg.getDouble("config.sign.Z");
		double syaw = cfg.getDouble("config.sign.Yaw");
		double spitch = cfg.getDouble("config.sign.Pitch");
		String sworldname = cfg.getString("config.sign.world");
		
		// All three coordinates at zero plus no world name is treated as an unset sign. Players
		// with Wizards.debug get a warning, but the method carries on.
		if(sx == 0.0 && sy == 0.0 && sz == 0.0 && sworldname == null){
			for(Player players : Bukkit.getOnlinePlayers()){
				if(players.hasPermission("Wizards.debug")){
					players.sendMessage("§cDas Joinschild für " + Arena + " fehlt bitte Prüfen!");
				}
			}
		}
		
		
		// The checks run in order and each match overwrites the one before, so a player in several
		// maps gets the last match, with T2P2 beating all others.
		int Team = 0;
		int Pos = 0;
		if(plugin.T1P1.containsKey(p)){Team = 1; Pos = 1;}
		if(plugin.T1P2.containsKey(p)){Team = 1; Pos = 2;}
		if(plugin.T2P1.containsKey(p)){Team = 2; Pos = 1;}
		if(plugin.T2P2.containsKey(p)){Team = 2; Pos = 2;}
		
		// Team and position map to spawn1 to spawn4 in order: team 1 uses spawn1 and spawn2, team
		// 2 uses spawn3 and spawn4. For example, a T2P1 player lands on spawn3.
		if(Team == 1 && Pos == 1){
			Location loc = p.getLocation();
			double x = cfg.getDouble("config.spawn1.X");
			double y = cfg.getDouble("config.spawn1.Y");
			double z = cfg.getDouble("config.spawn1.Z");
			double yaw = cfg.getDouble("config.spawn1.Yaw");
			double pitch = cfg.getDouble("config.spawn1.Pitch");
			String worldname = cfg.getString("config.spawn1.world");
			World welt = Bukkit.getWorld(worldname);
			loc.setX(x);
			loc.setY(y);
			loc.setZ(z);
			loc.setYaw((float)yaw);
			loc.setPitch((float)pitch);
			loc.setWorld(welt);
		
			p.teleport(loc);
		}
		if(Team == 1 && Pos == 2){
			Location loc = p.getLocation();
			double x = cfg.getDouble("config.spawn2.X");
			double y = cfg.getDouble("config.spawn2.Y");
			double z = cfg.getDouble("config.spawn2.Z");
			double yaw = cfg.getDouble("config.spawn2.Yaw");
			double pitch = cfg.getDouble("config.spawn2.Pitch");
			String worldname = cfg.getString("config.spawn2.world");
			World welt = Bukkit.getWorld(worldname);
			loc.setX(x);
			loc.setY(y);
			loc.setZ(z);
			loc.setYaw((float)yaw);
			loc.setPitch((float)pitch);
			loc.setWorld(welt);
			
			p.teleport(loc);
		}
		if(Team == 2 && Pos == 1){
			Location loc = p.getLocation();
			double x = cfg.getDouble("config.spawn3.X");
			double y = cfg.getDouble("config.spawn3.Y");
			double z = cfg.getDouble("config.spawn3.Z");
			double yaw = cfg.getDouble("config.spawn3.Yaw");
			double pitch = cfg.getDouble("config.spawn3.Pitch");
			String worldname = cfg.getString("config.spawn3.world");
			World welt = Bukkit.getWorld(worldname);
			loc.setX(x);
			loc.setY(y);
			loc.setZ(z);
			loc.setYaw((float)yaw);
			loc.setPitch((float)pitch);
			loc.setWorld(welt);
			
			p.teleport(loc);
		}
		if(Team == 2 && Pos == 2){
			Location loc = p.getLocation();
			double x = cfg.getDouble("config.spawn4.X");
			double y = cfg.getDouble("config.spawn4.Y");
			double z = cfg.getDouble("config.spawn4.Z");
			double yaw = cfg.getDouble("config.spawn4.Yaw");
			double pitch = cfg.getDouble("config.spawn4.Pitch");
			String worldname = cfg.getString("config.spawn4.world");
			World welt = Bukkit.getWorld(worldname);
			loc.setX(x);
			loc.setY(y);
			loc.setZ(z);
			loc.setYaw((float)yaw);
			loc.setPitch((float)pitch);
			loc.setWorld(welt);
			p.teleport(loc);

		}
		// Reached only when none of the four maps holds the player. Returning here skips the kit
		// and the sign update, though the sign warning above may already have gone out.
		if(Team == 0 && Pos == 0){
			p.sendMessage("§cKein Spawn für dich gefunden!");
			p.sendMessage("§cSollte dies ein Fehler sein melde dich bei Entwickler42 oder Ideengeber7!");
			return;
		}
		
		//Items geben in Arena
		ItemStack Schwert = new ItemStack(Material.WOOD_SWORD);
		ItemMeta SchwertMeta = Schwert.getItemMeta();
		SchwertMeta.setDisplayName("§6Ein Schwert wie für dich gemacht!");
		Schwert.setItemMeta(SchwertMeta);
		
		ItemStack Helm = new ItemStack(Material.CHAINMAIL_HELMET);
		ItemMeta HelmMeta = Helm.getItemMeta();
		Helm.setItemMeta(HelmMeta);
		
		ItemStack Brust = new ItemStack(Material.LEATHER_CHESTPLATE);
		// The colour comes from the separate T1P1a to T2P2a collections, not from the maps used
		// for the spawn; a player in none of them keeps the default leather colour.
		LeatherArmorMeta meta = (LeatherArmorMeta) Brust.getItemMeta();
		if(plugin.T1P1a.contains(p) ||plugin.T1P2a.contains(p)){
		meta.setColor(Color.RED);
		} else if(plugin.T2P1a.contains(p) ||plugin.T2P2a.contains(p)){
			meta.setColor(Color.BLUE);
		}
		Brust.setItemMeta(meta);
		
		ItemStack Hose = new ItemStack(Material.CHAINMAIL_LEGGINGS);
		ItemMeta HoseMeta = Hose.getItemMeta();
		Hose.setItemMeta(HoseMeta);
		
		ItemStack Schuhe = new ItemStack(Material.CHAINMAIL_BOOTS);
		ItemMeta SchuheMeta = Schuhe.getItemMeta();
		Schuhe.setItemMeta(SchuheMeta);
		
		ItemStack FeuerKanone = new ItemStack(Material.BLAZE_ROD);
		ItemMeta FeuerMeta = FeuerKanone.getItemMeta();
		FeuerMeta.setDisplayName("§c§lFeuerkannone");
		FeuerKanone.setItemMeta(FeuerMeta);
		
		ItemStack Bogen = new ItemStack(Material.BOW);
		ItemMeta BogenMeta = Bogen.getItemMeta();
		BogenMeta.setDisplayName("§4§lTNT-Bogen");
		Bogen.setItemMeta(BogenMeta);
		
		ItemStack Pfeil = new ItemStack(Material.ARROW);
		ItemMeta PfeilMeta = Pfeil.getItemMeta();
		PfeilMeta.setDisplayName("§a§lExplosions-Pfeil");
		Pfeil.setItemMeta(PfeilMeta);
		// Five explosion arrows supply the TNT bow; they go in slot 8, apart from the weapons in
		// slots 0 to 4.
		Pfeil.setAmount(5);
		
		ItemStack Schneeball = new ItemStack(Material.SNOW_BALL);
		ItemMeta SchneeballMeta = Schneeball.getItemMeta();
		SchneeballMeta.setDisplayName("§e§lThor");
		Schneeball.setItemMeta(SchneeballMeta);
		
		ItemStack Medikit = new ItemStack(Material.INK_SACK);
		ItemMeta MedikitMeta = Medikit.getItemMeta();
		MedikitMeta.setDisplayName("§c§lMedi-Kit");
		Medikit.setItemMeta(MedikitMeta);
		Medikit.setDurability((short)1);
		Medikit.setAmount(3);
		
		
		// Clearing first means nothing from the previous inventory survives in slots 5 to 7 or
		// elsewhere.
		p.getInventory().clear();
		
		p.getInventory().setItem(0, Schwert);
		p.getInventory().setItem(1, Bogen);
		p.getInventory().setItem(2, FeuerKanone);
		p.getInventory().setItem(3, Schneeball);
		p.getInventory().setItem(4, Medikit);
		p.getInventory().setItem(8, Pfeil);
		
		p.getInventory().setHelmet(Helm);
		p.getInventory().setChestplate(Brust);
		p.getInventory().setLeggings(Hose);
		p.getInventory().setBoots(Schuhe);
		// Health doubles from the usual 20 to 40. setHealth must come after setMaxHealth because
		// health may not exceed the current maximum.
		p.setMaxHealth(40.0);
		p.setHealth(40.0);
		// 40000 ticks is about 2000 seconds at 20 ticks per second; amplifier 2 is effect level
		// III.
		p.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 40000, 2));
		World swelt = Bukkit.getWorld(sworldname);
		sign.setX(sx);
		sign.setY(sy);
		sign.setZ(sz);
		sign.setYaw((float)syaw);
		sign.setPitch((float)spitch);
		sign.setWorld(swelt);
		// The block at the stored sign position must be a sign, or this cast throws.
		Sign s = (Sign)sign.getBlock().getState();
		
		// The sign's fourth line (index 3) names the arena folder whose RAM.yml holds the team
		// counts.
		File RAM = new File("plugins/Wizards/" + s.getLine(3), "RAM.yml");
		FileConfiguration RAMcfg = YamlConfiguration.loadConfiguration(RAM);
		// Without RAM.yml the sign stays as it is. With team counts of 1 and 2 it shows Ingame and
		// 3/4.
		if(RAM.exists()){
			int Team1 = RAMcfg.getInt("RAM.Team1.Players");
			int Team2 = RAMcfg.getInt("RAM.Team2.Players");
			int Spieler = Team1 + Team2;
			s.setLine(1, "§cIngame");
			s.setLine(2, "§c" + Spieler + "/4");
			s.update();
		}
			
	}
}
