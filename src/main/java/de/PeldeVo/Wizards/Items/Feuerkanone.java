/*
 * Implements the fire-cannon item: right-clicking with a blaze rod of the matching display name
 * fires a fast fireball, with a per-player cooldown held in plugin.used. Each fireball launched
 * here is added to plugin.Feuerkugel, which the other two handlers check so that only these
 * fireballs have their explosion cancelled and their damage to players replaced.
 */
package de.PeldeVo.Wizards.Items;

import de.PeldeVo.Wizards.main;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Feuerkanone implements Listener{
	
	private main plugin;
	
	public Feuerkanone(main plugin){
		this.plugin = plugin;
		// Registering here means constructing the object is enough to activate all three handlers.
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
	}
	
	@EventHandler
	public void onShoot(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(p.getItemInHand().getType().equals(Material.BLAZE_ROD) && "§c§lFeuerkannone".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
				
				if(!plugin.used.contains(p)){
					
					// Marking the player before launching makes further clicks during the cooldown
					// get the refusal message.
					plugin.used.add(p);
					
					Fireball f = p.launchProjectile(Fireball.class);
					f.setVelocity(f.getVelocity().multiply(10));
					plugin.Feuerkugel.add(f);
					plugin.FeuerkugelH.put(f, "10");
					p.sendMessage(plugin.prefix + "Feuerball abgeschossen!");
					
					// Runs on the main thread after 100 ticks, five seconds at the normal 20 ticks
					// per second, to clear the cooldown; the ready message goes out only while the
					// player is in plugin.InArena.
					Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){

						public void run() {
							
							plugin.used.remove(p);
							
							if(plugin.InArena.contains(p)){
								p.sendMessage(plugin.prefix + "§aDu kannst den Feuerstab wieder verwenden!");
							}
							
						}
						
					}, 100L);
					
				} else {
					p.sendMessage(plugin.prefix + "§cBitte schlag mich nicht :(");
				}
				
			}
		}
		
	}
	
	@EventHandler
	public void onBlockChange(EntityExplodeEvent e){
		
		if(e.getEntity() instanceof Fireball){
			
			if(plugin.Feuerkugel.contains(e.getEntity())){
				// Only tracked fireballs lose their explosion; other fireballs explode normally.
				e.setCancelled(true);
			}
			
		}
		
	}
	
	@EventHandler
	public void onSchaden(EntityDamageByEntityEvent e){
		
		if(e.getEntity() instanceof Player){
			
			if(e.getDamager() instanceof Fireball){
				
				if(plugin.Feuerkugel.contains(e.getDamager())){
					
					Random r = new Random();
					// nextInt(3) yields 0, 1 or 2, mapped to 4, 6 or 5 damage, so each hit deals 4
					// to 6 with equal chance.
					int zufall = r.nextInt(3);
					
					switch(zufall){
					case 0:
						e.setDamage(4D);
						break;
					case 1:
						e.setDamage(6D);
						break;
					case 2:
						e.setDamage(5D);
						break;
					}
					
				}
				
			}
			
		}
		
	}

}
