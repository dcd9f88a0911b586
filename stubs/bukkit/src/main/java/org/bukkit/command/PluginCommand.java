/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.command;

import java.util.List;

/** A command of plugin.yml; without an executor of its own the plug-in answers it. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, List<String> aliases, CommandExecutor plugin) {
		super(name, aliases);
		this.executor = plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		// Keeps null; Bukkit puts the plug-in back instead.
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
