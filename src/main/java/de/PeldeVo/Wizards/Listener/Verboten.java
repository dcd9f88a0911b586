/*
 * Cancels block breaking, block placing and item dropping for players in the plugin's InArena
 * collection, and cancels damage of any cause to players in its Lobby collection. Creating an
 * instance registers it, so no further call is needed.
 */
package de.PeldeVo.Wizards.Listener;

import de.PeldeVo.Wizards.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class Verboten implements Listener{
	
	private main plugin;
	
	public Verboten(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		if(plugin.InArena.contains(e.getPlayer())){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		if(plugin.InArena.contains(e.getPlayer())){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		if(plugin.InArena.contains(e.getPlayer())){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onSchaden(EntityDamageEvent e){
		// Non-player entities are let through before the Lobby lookup is made.
		if(e.getEntity() instanceof Player && plugin.Lobby.contains(e.getEntity())){
			e.setCancelled(true);
		}
	}
	
}
