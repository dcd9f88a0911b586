/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values under dotted paths over nested maps. */
public abstract class FileConfiguration {
	protected Map<String, Object> werte = new LinkedHashMap<String, Object>();

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object wert = werte;
		for (String teil : path.split("\\.")) {
			if (!(wert instanceof Map)) {
				return null;
			}
			wert = ((Map<String, Object>) wert).get(teil);
		}
		return wert;
	}

	/** Sets the value, making the sections on the way; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] teile = path.split("\\.");
		Map<String, Object> abschnitt = werte;
		for (int i = 0; i < teile.length - 1; i++) {
			Object unter = abschnitt.get(teile[i]);
			if (!(unter instanceof Map)) {
				if (value == null) {
					return;
				}
				unter = new LinkedHashMap<String, Object>();
				abschnitt.put(teile[i], unter);
			}
			abschnitt = (Map<String, Object>) unter;
		}
		if (value == null) {
			abschnitt.remove(teile[teile.length - 1]);
		} else {
			abschnitt.put(teile[teile.length - 1], value);
		}
	}

	public String getString(String path) {
		Object wert = get(path);
		return wert == null ? null : wert.toString();
	}

	public int getInt(String path) {
		Object wert = get(path);
		return wert instanceof Number ? ((Number) wert).intValue() : 0;
	}

	public double getDouble(String path) {
		Object wert = get(path);
		return wert instanceof Number ? ((Number) wert).doubleValue() : 0.0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public abstract String saveToString();

	/** Writes the file, making missing parent folders. */
	public void save(File file) throws IOException {
		File ordner = file.getAbsoluteFile().getParentFile();
		if (ordner != null) {
			ordner.mkdirs();
		}
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}
}
