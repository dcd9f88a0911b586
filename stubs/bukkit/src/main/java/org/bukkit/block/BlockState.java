/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
	protected final Block block;
	private final Material type;
	private final byte data;

	BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
		this.data = block.getData();
	}

	public Block getBlock() {
		return block;
	}

	/** Writes the snapshot back, unless the block has become another type since. */
	public boolean update() {
		if (block.getType() != type) {
			return false;
		}
		block.setData(data);
		return true;
	}
}
