/*
 * Lets a player leave the arena by right-clicking, in air or on a block, while holding the slime
 * ball named as the leave item. The work is handed to Leave_Methode.LeaveArena.
 */
package de.PeldeVo.Wizards.Listener;

import de.PeldeVo.Wizards.Methoden.Leave_Methode;
import de.PeldeVo.Wizards.main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Leave_per_Item implements Listener{
	
	private main plugin;
	
	public Leave_per_Item(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onLeave(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction()==Action.RIGHT_CLICK_AIR||e.getAction()==Action.RIGHT_CLICK_BLOCK){
			// The type is checked first, so an empty hand, whose meta is null, never reaches
			// getDisplayName. The name is compared without regard to case but including its colour
			// codes.
			if(p.getItemInHand().getType().equals(Material.SLIME_BALL) && "§b§l⌫ Arena verlassen ⌫".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
				//Nicht der Rechtsklick auf das Joinschild, der das Item gerade gegeben hat
				if(!plugin.Joined.contains(p)){
					// A player still listed in plugin.Joined is skipped. This class only reads
					// that list and never changes it.
					Leave_Methode.LeaveArena(p);
				}
			}
		}
	}
	
}
