/*
 * Moves a player into their arena's lobby and sets them up to wait there. The lobby position and
 * world come from the arena's config.yml. The player's inventory and armor are stored in oldInv
 * and oldArmor on the shared plugin, and the inventory is replaced by a rules book in slot 0 and a
 * leave item in slot 8. The player is then added to Lobby and removed from Joined 20 ticks later.
 */
package de.PeldeVo.Wizards.Methoden;

import de.PeldeVo.Wizards.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class Lobby_Teleport {
	
	/**
	 * Static so TeleportLobby can use it; it is set only by the constructor, which must have run
	 * first.
	 */
	private static main plugin;
	
	public Lobby_Teleport(main plugin){
		this.plugin = plugin;
	}
	
	public static void TeleportLobby(Player p){
		// The player must already be mapped to an arena in plugin.Arena, since that name picks the
		// config folder.
		String Arena = plugin.Arena.get(p);
		File file = new File("plugins/Wizards/" + Arena, "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The player's Location object is reused, but each coordinate, both rotation values and
		// the world are overwritten below.
		Location loc = p.getLocation();
		double x = cfg.getDouble("config.Lobby.X");
		double y = cfg.getDouble("config.Lobby.Y");
		double z = cfg.getDouble("config.Lobby.Z");
		double yaw = cfg.getDouble("config.Lobby.Yaw");
		double pitch = cfg.getDouble("config.Lobby.Pitch");
		String worldname = cfg.getString("config.Lobby.world");
		World welt = Bukkit.getWorld(worldname);
		loc.setX(x);
		loc.setY(y);
		loc.setZ(z);
		// Location keeps yaw and pitch as floats, so the stored doubles are narrowed.
		loc.setYaw((float)yaw);
		loc.setPitch((float)pitch);
		loc.setWorld(welt);
		
		p.teleport(loc);
		
		// An eight-page written book explaining the game, its rules, its items and its credits.
		ItemStack Buch = new ItemStack(Material.WRITTEN_BOOK);
		BookMeta Bmeta = (BookMeta) Buch.getItemMeta();
		Bmeta.addPage("§8§m-----[§9Wizards§8§m]----- \n\n§cInhalt:\n§r1.Prinzip\n§r2.Regeln\n§r3.Items\n§r4.Credits");
		Bmeta.addPage("§3§lPrinzip: \n§rDas Prinzip von Wizards ist es auf der Map alle Spieler die nicht in deinen Team sind zu töten. Du hast ebenfalls auch ein paar coole Items [siehe Seite 4]. ");
		Bmeta.addPage("§4§lRegeln: \n§rIn Wizards gelten die gleichen Regeln wie auf den Server. Außerdem darf man nicht mit gegnern Teamen!");
		Bmeta.addPage("§a§lItems: \n§rDu hast 3 neue Items in deinen Inv wenn das Spiel startet. \n ");
		Bmeta.addPage("1. §c§lFeuerkanone: \n§rSchießt bei verwendung einen Feuerball! Die FeuerKanone ist alle 5 Sekunden verwendbar");
		Bmeta.addPage("2. §4§lTNT-Bow: \n§rDer TNT-Bow wie schießt [wie der Name schon sagt] Explosieve Pfeile die wenn sie aufkommen sofort explodieren. Er kann 5 mal verwendet werden!");
		Bmeta.addPage("3. §6§lThor: \n§rWenn du ihn wirfst wird er im umkreis von 5 Blöcken wo er aufkommt die Spieler in Brand setzen nur dich selber nicht. Jeder Spieler besizt einen.");
		Bmeta.addPage("§a§lCredits: \n\n§4§lIdee:\n§cIdeengeber7 \n§3§lUmsetzung: \n§9Entwickler42 §r\n\n\n Danke fürs Spielen <3");
		Bmeta.setAuthor("Entwickler42");
		Bmeta.setTitle("§bInfos und Regeln");
		Buch.setItemMeta(Bmeta);
		
		ItemStack Leaveitem = new ItemStack(Material.SLIME_BALL);
		ItemMeta Leavemeta = Leaveitem.getItemMeta();
		Leavemeta.setDisplayName("§b§l⌫ Arena verlassen ⌫");
		Leaveitem.setItemMeta(Leavemeta);
		
		// This is taken before the clear below, so the stored arrays hold what the player carried.
		plugin.oldInv.put(p, p.getInventory().getContents());
		plugin.oldArmor.put(p, p.getInventory().getArmorContents());
		
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.getInventory().setItem(8, Leaveitem);
		p.getInventory().setItem(0, Buch);
		// Runs 20 ticks later on the main thread, so until then the player stays in Joined.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			
			@Override
			public void run() {
				if(plugin.Joined.contains(p)){
					plugin.Joined.remove(p);
				}
			}
		}, 20L);
		p.updateInventory();
		plugin.Lobby.add(p);
		
	}
}
