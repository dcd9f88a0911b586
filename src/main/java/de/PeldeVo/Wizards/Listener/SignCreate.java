/*
 * Handles arena setup through signs and block clicks. A permitted player who writes a sign with
 * "[Wizardfight]", "join" and an existing arena name gets a join sign. Its location is stored
 * under config.sign in that arena's config.yml, and its lines are rewritten into the format
 * JoinListener looks for. An "Exit" variant only restyles the sign. Breaking a join sign clears
 * the stored location. A right-click by a player with a pending entry in plugin.Schild stores the
 * clicked block as that arena's stateblock.
 */
package de.PeldeVo.Wizards.Listener;

import de.PeldeVo.Wizards.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignCreate implements Listener{
	
private main plugin;
	
	public SignCreate(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onSign(SignChangeEvent e){
		Player p = e.getPlayer();
		if(p.hasPermission("Wizards.create.sign")){
		if(e.getLine(0).equalsIgnoreCase("[Wizardfight]")){
			if(e.getLine(1).equalsIgnoreCase("join")){
				// The arena name is read from the third line as the player typed it.
				File file = new File("plugins/Wizards/"+e.getLine(2),"config.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				// The config is loaded before the existence check, but it is only saved inside
				// this branch, so an unknown name creates no file.
				if(file.exists()){
					Location loc = e.getBlock().getLocation();
					double x = loc.getX();
					double y = loc.getY();
					double z = loc.getZ();
					double yaw = loc.getYaw();
					double pitch = loc.getPitch();
					String worldname = loc.getWorld().getName();
					cfg.set("config.sign.X", x);
					cfg.set("config.sign.Y", y);
					cfg.set("config.sign.Z", z);
					cfg.set("config.sign.Pitch", pitch);
					cfg.set("config.sign.Yaw", yaw);
					cfg.set("config.sign.world", worldname);
					p.sendMessage(plugin.prefix+"Schild für Arena §c"+e.getLine(2)+" §aerfolreich §6erstellt!");
					e.setLine(0, "[§bWizard§0]");
					e.setLine(1, "§6Join");
					e.setLine(3, e.getLine(2));
					e.setLine(2, "§a0/4");
					BlockState s = e.getBlock().getState();
					s.update();
					try {
						cfg.save(file);
					} catch (IOException ee) {
						ee.printStackTrace();
					}
				} else{
				p.sendMessage(plugin.prefix+"§cArena nicht gefunden!");
				// Recoloring the first line means the sign no longer matches "[Wizardfight]", so
				// the Exit check below is skipped as well.
				e.setLine(0, "§c[Wizardfight]");
				}
			}
			if(e.getLine(0).equalsIgnoreCase("[Wizardfight]")&&e.getLine(1).equalsIgnoreCase("Exit")){
					p.sendMessage(plugin.prefix+"Schild erfolgreich erstellt!");
					e.setLine(0, "§8[§bWizard§8]");
					e.setLine(1, "§4Verlassen");
			}
		}
	}
	}
	@EventHandler
	public void SignBreak(BlockBreakEvent e){
		if(e.getBlock().getType().equals(Material.SIGN_POST)||(e.getBlock().getType().equals(Material.WALL_SIGN))){
			Sign s = (Sign) e.getBlock().getState();
			// Only signs carrying the join-sign marker written above affect the config; all other
			// signs break normally.
			if(!s.getLine(0).equalsIgnoreCase("[§bWizard§0]")){
				return;
			}
			String Arena = s.getLine(3);
			File file = new File("plugins/Wizards/"+Arena,"config.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(file.exists()){
				cfg.set("config.sign.X", null);
				cfg.set("config.sign.Y", null);
				cfg.set("config.sign.Z", null);
				cfg.set("config.sign.Pitch", null);
				cfg.set("config.sign.Yaw", null);
				cfg.set("config.sign.world", null);
				// After the single keys are cleared, the whole config.sign section is removed as
				// well.
				cfg.set("config.sign", null);
				e.getPlayer().sendMessage(plugin.prefix+"Du hast ein Joinschild entfernt!");
				try {
						cfg.save(file);
				} catch (IOException e1) {
						e1.printStackTrace();
				}
			}
			
		}
	}
	@EventHandler
	public void onSign(PlayerInteractEvent e){
		if(e.getAction()==Action.RIGHT_CLICK_BLOCK){
		// A Schild entry maps the player to the arena that is waiting for a stateblock. Any
		// right-clicked block is accepted, not only signs.
		if(plugin.Schild.get(e.getPlayer()) != null){
			String Arena = plugin.Schild.get(e.getPlayer());
			File file = new File("plugins/Wizards/"+Arena,"config.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			Location loc = e.getClickedBlock().getLocation();
			double x = loc.getX();
			double y = loc.getY();
			double z = loc.getZ();
			double yaw = loc.getYaw();
			double pitch = loc.getPitch();
			String worldname = loc.getWorld().getName();
			cfg.set("config.stateblock.X", x);
			cfg.set("config.stateblock.Y", y);
			cfg.set("config.stateblock.Z", z);
			cfg.set("config.stateblock.Pitch", pitch);
			cfg.set("config.stateblock.Yaw", yaw);
			cfg.set("config.stateblock.world", worldname);
			try {
				cfg.save(file);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// The entry is removed after the save, so only this one click is recorded for the
			// arena.
			plugin.Schild.remove(e.getPlayer());
			e.getPlayer().sendMessage(plugin.prefix+"Stateblock für Arena§c "+Arena+"§6 erfolreich gesezt!");
		}
		}
	}
	
}
