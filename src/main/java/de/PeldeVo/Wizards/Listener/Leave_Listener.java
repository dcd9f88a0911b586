/*
 * Runs the arena leave routine for a player who quits the server while listed in InArena. Players
 * outside the arena quit with no arena handling.
 */
package de.PeldeVo.Wizards.Listener;

import de.PeldeVo.Wizards.Methoden.Leave_Methode;
import de.PeldeVo.Wizards.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Leave_Listener implements Listener{
	
	private main plugin;
	
	public Leave_Listener(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		if(plugin.InArena.contains(e.getPlayer())){
			Leave_Methode.LeaveArena(e.getPlayer());
		}
	}
	
}
