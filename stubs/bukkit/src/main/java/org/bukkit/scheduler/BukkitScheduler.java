/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Sync tasks run by server ticks, 20 a second. */
public class BukkitScheduler {
	private static class Aufgabe {
		final int id;
		final JavaPlugin plugin;
		final Runnable task;
		final long periode;
		long faellig;

		Aufgabe(int id, JavaPlugin plugin, Runnable task, long faellig, long periode) {
			this.id = id;
			this.plugin = plugin;
			this.task = task;
			this.faellig = faellig;
			this.periode = periode;
		}
	}

	private final List<Aufgabe> aufgaben = new ArrayList<Aufgabe>();
	private long jetzt;
	private int naechsteId = 1;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, -1);
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		aufgaben.add(new Aufgabe(naechsteId, plugin, task, jetzt + delay, period));
		return naechsteId++;
	}

	public void cancelTasks(JavaPlugin plugin) {
		aufgaben.removeIf(a -> a.plugin == plugin);
	}

	/** One server tick: runs the tasks that are due. */
	public void tick() {
		jetzt++;
		for (Aufgabe a : new ArrayList<Aufgabe>(aufgaben)) {
			if (a.faellig > jetzt || !aufgaben.contains(a)) {
				continue;
			}
			if (a.periode > 0) {
				a.faellig = jetzt + a.periode;
			} else {
				aufgaben.remove(a);
			}
			try {
				a.task.run();
			} catch (RuntimeException e) {
				Bukkit.getServer().fehler("Task #" + a.id + " for " + a.plugin.getDescription().getName() + " generated an exception", e);
			}
		}
	}
}
