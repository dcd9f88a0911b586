/*
 * When a snowball thrown by a player in the arena lands, sets every other player near the impact
 * on fire. The thrower is spared.
 */
package de.PeldeVo.Wizards.Items;

import de.PeldeVo.Wizards.main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class Schneball implements Listener{
	
	private main plugin;
	
	public Schneball(main plugin){
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
	}
	
	@EventHandler
	public void Thor(ProjectileHitEvent e){
		
		if(e.getEntity() instanceof Snowball && e.getEntity().getShooter() instanceof Player){
			Snowball s = (Snowball) e.getEntity();
			Player p = (Player) e.getEntity().getShooter();
			
			if(plugin.InArena.contains(p)){
				
				// The three values are half sizes, so the area is a box reaching 5 blocks each way
				// from where the ball landed, 10 blocks across.
				for(Entity ee : s.getNearbyEntities(5D, 5D, 5D)){
					
					if(ee instanceof Player && ee != p){
						// At 20 ticks per second, 100 ticks are 5 seconds. This sets the burn time
						// rather than adding to any that is already running.
						ee.setFireTicks(100);
					}
					
				}
				
			}
			
		}
		
	}

}
