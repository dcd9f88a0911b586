/*
 * Cancels player-on-player damage when the attacker and victim are found in paired lookups on the
 * plugin, T1P1 with T1P2 or T2P1 with T2P2, in either direction. The constructor registers the
 * listener, so creating an instance turns the check on.
 */
package de.PeldeVo.Wizards.Listener;

import de.PeldeVo.Wizards.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Team_Schutz implements Listener{
	
	private main plugin;
	
	public Team_Schutz(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onTeamHit(EntityDamageByEntityEvent e){
		if(e.getEntity() instanceof Player){
		if((e.getDamager() instanceof Player)){
			// Both casts rely on the two instanceof checks above.
			Player Hitter = (Player) e.getDamager();
			Player Hittet = (Player) e.getEntity();
			// Any one of the four matches cancels the hit; otherwise it goes through unchanged.
			if(plugin.T1P1.get(Hitter) !=null && plugin.T1P2.get(Hittet) !=null){
				e.setCancelled(true);
			}
			if(plugin.T2P1.get(Hitter) !=null && plugin.T2P2.get(Hittet) !=null){
				e.setCancelled(true);
			}
			if(plugin.T1P2.get(Hitter) !=null && plugin.T1P1.get(Hittet) !=null){
				e.setCancelled(true);
			}
			if(plugin.T2P2.get(Hitter) !=null && plugin.T2P1.get(Hittet) !=null){
				e.setCancelled(true);
			}
		}
		}
	}
}
