/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/** The host: world "world", the players online, one plug-in loaded from the plugin.yml on the classpath. */
public class Server {
	private final PrintStream aus;
	private final World welt = new World("world");
	private final Map<String, Player> spieler = new LinkedHashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private JavaPlugin plugin;

	public Server(PrintStream aus) {
		this.aus = aus;
		Bukkit.setServer(this);
	}

	/** The world of that name, or null; a name that is null is refused, as the host does. */
	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("a world's name can't be null");
		}
		return welt.getName().equals(name) ? welt : null;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(spieler.values());
	}

	/** The player of that name; one not yet online comes online at 0 64 0. */
	public Player spieler(String name) {
		return spieler.computeIfAbsent(name, n -> new Player(n, new Location(welt, 0, 64, 0)));
	}

	public void verlassen(Player p) {
		spieler.remove(p.getName());
		p.remove();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public int broadcastMessage(String message) {
		ausgabe("[server] " + message);
		return spieler.size();
	}

	/** Prints a line of the server, colour codes removed. */
	public void ausgabe(String zeile) {
		aus.println(zeile.replaceAll("§.", ""));
	}

	public void fehler(String was, Throwable t) {
		ausgabe("[server] " + was);
		t.printStackTrace(aus);
	}

	public void aktiviere() {
		ClassLoader lader = Thread.currentThread().getContextClassLoader();
		try (InputStream yml = lader.getResourceAsStream("plugin.yml")) {
			Map<String, Object> werte = new Yaml().load(yml);
			PluginDescriptionFile beschreibung = new PluginDescriptionFile(werte);
			plugin = (JavaPlugin) Class.forName(beschreibung.getMain(), true, lader).getDeclaredConstructor().newInstance();
			plugin.init(this, beschreibung);
			plugin.onEnable();
		} catch (Exception e) {
			fehler("Error occurred while enabling the plug-in", e);
		}
	}

	public void deaktiviere() {
		try {
			plugin.onDisable();
		} catch (RuntimeException e) {
			fehler("Error occurred while disabling " + plugin.getDescription().getName(), e);
		}
		pluginManager.entferne(plugin);
		scheduler.cancelTasks(plugin);
	}

	/**
	 * Only disables and re-enables the one plug-in, unlike Bukkit, whose reload also re-reads
	 * server configuration.
	 */
	public void reload() {
		deaktiviere();
		aktiviere();
	}

	/** A chat line of a player starting with "/": PlayerCommandPreprocessEvent, then the plug-in's command. */
	public void befehl(Player p, String nachricht) {
		PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(p, nachricht);
		pluginManager.callEvent(e);
		if (e.isCancelled()) {
			return;
		}
		String[] teile = e.getMessage().substring(1).trim().split(" ");
		PluginCommand befehl = plugin.getCommand(teile[0]);
		if (befehl == null) {
			p.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			befehl.getExecutor().onCommand(p, befehl, teile[0], Arrays.copyOfRange(teile, 1, teile.length));
		} catch (RuntimeException ex) {
			fehler("Unhandled exception executing command '" + teile[0] + "'", ex);
			p.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
	}
}
