/*
 * When an arrow shot by a player listed in plugin.InArena hits, every entity within 3 blocks gets
 * a non-burning, non-block-breaking explosion two blocks above it, then the arrow is removed; the
 * constructor registers the listener itself.
 */
package de.PeldeVo.Wizards.Items;

import de.PeldeVo.Wizards.main;

import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class Bogen implements Listener{
	
	private main plugin;
	
	public Bogen(main plugin){
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
	}
	
	@EventHandler
	public void Explosion(ProjectileHitEvent e){
		
		if(e.getEntity() instanceof Arrow && e.getEntity().getShooter() instanceof Player){
			Arrow a = (Arrow) e.getEntity();
			Player p = (Player) e.getEntity().getShooter();
			
			if(plugin.InArena.contains(p)){
				
				World w = a.getLocation().getWorld();
				
				// If nothing is nearby, no explosion happens and the arrow is still removed.
				for(Entity ee : a.getNearbyEntities(3D, 3D, 3D)){
					
					w.createExplosion(ee.getLocation().getX(), ee.getLocation().getY() + 2, ee.getLocation().getZ(), 2.1F, false, false);
					
				}
				a.remove();
				
			} else {
				return;
			}
			
		} else {
			return;
		}
		
	}

}
