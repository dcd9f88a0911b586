/*
 * Lets a player leave the arena by right-clicking a wall or standing sign whose first two lines
 * are the Wizard tag and the red leave word. The leaving itself is done by
 * Leave_Methode.LeaveArena.
 */
package de.PeldeVo.Wizards.Listener;

import de.PeldeVo.Wizards.Methoden.Leave_Methode;
import de.PeldeVo.Wizards.main;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ArenaLeaveSign implements Listener{
	
	private main plugin;
	
	public ArenaLeaveSign(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onSign(PlayerInteractEvent e){
		if(e.getAction()==Action.RIGHT_CLICK_BLOCK){
			// Both sign types are checked before the cast, because the state of any other block is
			// not a Sign.
			if((e.getClickedBlock().getType()==Material.WALL_SIGN)||e.getClickedBlock().getType()==Material.SIGN_POST){
				Sign s = (Sign) e.getClickedBlock().getState();
				// Lines are compared without regard to case but including their colour codes.
				// Unlike the quit listener, this calls LeaveArena without checking InArena.
				if(s.getLine(0).equalsIgnoreCase("§8[§bWizard§8]")&&s.getLine(1).equalsIgnoreCase("§4Verlassen")){
					Leave_Methode.LeaveArena(e.getPlayer());
				}
			}
		}
	}
	
}
