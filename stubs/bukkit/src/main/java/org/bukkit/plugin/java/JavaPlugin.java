/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.plugin.java;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements CommandExecutor {
	private Server server;
	private PluginDescriptionFile description;
	private final List<PluginCommand> befehle = new ArrayList<PluginCommand>();

	public final void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		for (Map.Entry<String, List<String>> b : description.getCommands().entrySet()) {
			befehle.add(new PluginCommand(b.getKey(), b.getValue(), this));
		}
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** The command of plugin.yml by its name or an alias, or null. */
	public PluginCommand getCommand(String name) {
		for (PluginCommand b : befehle) {
			if (b.getName().equalsIgnoreCase(name) || b.getAliases().stream().anyMatch(name::equalsIgnoreCase)) {
				return b;
			}
		}
		return null;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
