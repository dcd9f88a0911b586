/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private static class Handler {
		final JavaPlugin plugin;
		final Listener listener;
		final Method methode;

		Handler(JavaPlugin plugin, Listener listener, Method methode) {
			this.plugin = plugin;
			this.listener = listener;
			this.methode = methode;
		}
	}

	private final List<Handler> handler = new ArrayList<Handler>();

	/** Registers the listener's @EventHandler methods that take one event. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1
					&& Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				handler.add(new Handler(plugin, listener, m));
			}
		}
	}

	/** Calls, in the order registered, every handler whose parameter accepts the event. */
	public void callEvent(Event event) {
		for (Handler h : new ArrayList<Handler>(handler)) {
			if (!h.methode.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				h.methode.invoke(h.listener, event);
			} catch (InvocationTargetException e) {
				Bukkit.getServer().fehler("Could not pass event " + event.getEventName() + " to " + h.plugin.getDescription().getName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public void entferne(JavaPlugin plugin) {
		handler.removeIf(h -> h.plugin == plugin);
	}
}
