/* Stand-in for the Bukkit API of the Minecraft server, not the real one: only what the Wizards plug-in and its console call. */
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] zeilen;

	Sign(Block block) {
		super(block);
		zeilen = block.zeilen.clone();
	}

	public String getLine(int index) {
		return zeilen[index];
	}

	public void setLine(int index, String line) {
		zeilen[index] = line;
	}

	@Override
	public boolean update() {
		if (!super.update()) {
			return false;
		}
		System.arraycopy(zeilen, 0, block.zeilen, 0, 4);
		return true;
	}
}
