/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

/** 36 slots, the first 9 the hotbar, and 4 armour slots: boots, leggings, chestplate, helmet. */
public class PlayerInventory {
	private ItemStack[] inhalt = new ItemStack[36];
	private ItemStack[] ruestung = new ItemStack[4];
	private int hand;

	public ItemStack getItem(int index) {
		return inhalt[index];
	}

	public void setItem(int index, ItemStack item) {
		inhalt[index] = item;
	}

	public ItemStack[] getContents() {
		return inhalt.clone();
	}

	public void setContents(ItemStack[] items) {
		inhalt = Arrays.copyOf(items, 36);
	}

	/** Empties the 36 slots; the armour stays. */
	public void clear() {
		Arrays.fill(inhalt, null);
	}

	public int first(Material type) {
		for (int i = 0; i < inhalt.length; i++) {
			if (inhalt[i] != null && inhalt[i].getType() == type) {
				return i;
			}
		}
		return -1;
	}

	public ItemStack[] getArmorContents() {
		return ruestung.clone();
	}

	/** null empties the armour slots. */
	public void setArmorContents(ItemStack[] items) {
		ruestung = items == null ? new ItemStack[4] : Arrays.copyOf(items, 4);
	}

	public void setBoots(ItemStack item) {
		ruestung[0] = item;
	}

	public void setLeggings(ItemStack item) {
		ruestung[1] = item;
	}

	public void setChestplate(ItemStack item) {
		ruestung[2] = item;
	}

	public void setHelmet(ItemStack item) {
		ruestung[3] = item;
	}

	public int getHeldItemSlot() {
		return hand;
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		}
		hand = slot;
	}

	/** The held item; an AIR stack for an empty hand. */
	public ItemStack getItemInHand() {
		return inhalt[hand] == null ? new ItemStack(Material.AIR) : inhalt[hand];
	}

	public void setItemInHand(ItemStack item) {
		inhalt[hand] = item;
	}
}
