/*
 * Heals a player who is in the arena to full health when they right-click, in air or on a block,
 * holding the Medi-Kit item: an ink sack with damage value 1 and the red bold Medi-Kit display
 * name. Each use takes one kit from the held stack.
 */
package de.PeldeVo.Wizards.Items;

import de.PeldeVo.Wizards.main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Medikit implements Listener{
	
	private main plugin;
	
	public Medikit(main plugin){
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
	}
	
	@EventHandler
	public void onHeilen(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			ItemStack Kit = p.getItemInHand();
			// The type is checked first, so an empty hand never reaches getItemMeta, which is null
			// for air.
			if(Kit.getType().equals(Material.INK_SACK) && Kit.getDurability() == 1 && "§c§lMedi-Kit".equalsIgnoreCase(Kit.getItemMeta().getDisplayName())){
				
				// Outside the arena, the kit does nothing and is not used up.
				if(plugin.InArena.contains(p)){
					
					p.setHealth(p.getMaxHealth());
					
					// A stack of 3 becomes 2. The last kit empties the hand instead of leaving a
					// stack of 0.
					if(Kit.getAmount() > 1){
						Kit.setAmount(Kit.getAmount() - 1);
					} else {
						p.setItemInHand(null);
					}
					p.sendMessage(plugin.prefix + "§aDu wurdest geheilt!");
					
				}
				
			}
		}
		
	}

}
