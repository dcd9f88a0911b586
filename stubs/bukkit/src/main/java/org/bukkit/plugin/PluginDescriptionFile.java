/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What plugin.yml says: name, main class, version, authors, commands and their aliases. */
public class PluginDescriptionFile {
	private final String name;
	private final String main;
	private final String version;
	private final List<String> authors = new ArrayList<String>();
	private final Map<String, List<String>> commands = new LinkedHashMap<String, List<String>>();

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(Map<String, Object> yml) {
		name = String.valueOf(yml.get("name"));
		main = String.valueOf(yml.get("main"));
		version = String.valueOf(yml.get("version"));
		authors.addAll(liste(yml.get("author")));
		authors.addAll(liste(yml.get("authors")));
		Map<String, Object> befehle = (Map<String, Object>) yml.get("commands");
		if (befehle != null) {
			for (Map.Entry<String, Object> b : befehle.entrySet()) {
				Map<String, Object> werte = b.getValue() == null ? Collections.<String, Object>emptyMap() : (Map<String, Object>) b.getValue();
				commands.put(b.getKey(), liste(werte.get("aliases")));
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static List<String> liste(Object wert) {
		if (wert == null) {
			return new ArrayList<String>();
		}
		return wert instanceof List ? (List<String>) wert : new ArrayList<String>(Collections.singletonList(wert.toString()));
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	public List<String> getAuthors() {
		return authors;
	}

	/** Each command's name with its aliases. */
	public Map<String, List<String>> getCommands() {
		return commands;
	}
}
