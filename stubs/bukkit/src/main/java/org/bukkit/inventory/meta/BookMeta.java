/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookMeta extends ItemMeta {
	private final List<String> pages = new ArrayList<String>();
	private String author;
	private String title;

	public void addPage(String... pages) {
		this.pages.addAll(Arrays.asList(pages));
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * Always accepts and gives true, unlike Bukkit, which refuses an overlong title.
	 */
	public boolean setTitle(String title) {
		this.title = title;
		return true;
	}
}
