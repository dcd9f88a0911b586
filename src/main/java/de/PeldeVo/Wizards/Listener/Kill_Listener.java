/*
 * Handles player deaths inside an arena. It writes a custom death message, naming the killer when
 * another player caused the death. It then restores health, removes the player from the arena
 * through Leave_Methode, stops their motion and cuts any burning down to one tick. Deaths outside
 * an arena are left alone, apart from the max-health reset.
 */
package de.PeldeVo.Wizards.Listener;

import de.PeldeVo.Wizards.Methoden.Leave_Methode;
import de.PeldeVo.Wizards.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.util.Vector;

public class Kill_Listener implements Listener{
	
private main plugin;
	
	public Kill_Listener(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onKill(PlayerDeathEvent e){
		if(e.getEntity() instanceof Player){
			if(e.getEntity().getKiller() instanceof Player){
				Player killed = e.getEntity();
				Player killer = e.getEntity().getKiller();
				// This runs before the arena check, so every player killed by another player gets
				// max health 20, in an arena or not.
				killed.setMaxHealth(20D);
				if(plugin.InArena.contains(killed)){
					killed.setHealth(20d);
					e.setDeathMessage(plugin.prefix+"Spieler §c"+killed.getName()+" §6wurde von §c"+killer.getName()+" §6getötet!");
					killed.setVelocity(new Vector(0, 0, 0));
					Leave_Methode.LeaveArena(killed);
					// Setting fire ticks to 1 leaves the player burning for a single tick instead
					// of the full remaining time.
					if(killed.getFireTicks()>0){
						killed.setFireTicks(1);
					}
				}
			}else{
				Player killed = e.getEntity();
				if(plugin.InArena.contains(killed)){
					killed.setHealth(20d);
					e.setDeathMessage(plugin.prefix+"Spieler §c"+killed.getName()+" §6ist gestorben!");
					Leave_Methode.LeaveArena(killed);
					if(killed.getFireTicks()>0){
						killed.setFireTicks(1);
					}
					killed.setVelocity(new Vector(0, 0, 0));
				}
			}
		}
	}
	
}
