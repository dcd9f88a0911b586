/*
 * Tests the in-game items and arena rules once spielStarten has put two teams of two at their
 * spawns, plus what a lobby player may not do. Expected numbers follow from einrichten's spawn
 * coordinates and the 40-point in-game health.
 */
package de.PeldeVo.Wizards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.entity.Arrow;
import org.junit.Test;

/** Jobs 10-14 and 20: the magic items, team protection and what is forbidden in an arena. */
public class ItemsTest extends KonsolenTest {

	@Test
	public void feuerkanoneMitAbklingzeit() {
		spielStarten();
		lauf("Admin place 211 64 201", "Clara at 210 64 200", "Anna hold 2");
		assertTrue(lauf("Anna use").contains("[Anna] [Wizardfight] Feuerball abgeschossen!"));
		assertTrue(lauf("Anna use").contains("[Anna] [Wizardfight] Bitte schlag mich nicht :("));
		lauf("Anna shoot 210 64 200");
		// From 40, one fireball hit leaves 34 to 36, and the nearby stone survives.
		assertTrue(lauf("Clara status").matches("(?s).*Clara at .* health 3[456]\\.0/40\\.0.*"));
		assertTrue(lauf("Admin look 211 64 201").contains("STONE 0"));
		// The cooldown is exactly 100 ticks.
		assertFalse(lauf("tick 99").contains("wieder verwenden"));
		assertTrue(lauf("tick 1").contains("[Anna] [Wizardfight] Du kannst den Feuerstab wieder verwenden!"));
		assertTrue(lauf("Anna use").contains("Feuerball abgeschossen!"));
		lauf("tick 300");
	}

	@Test
	public void tntBogen() {
		spielStarten();
		lauf("Anna hold 1");
		String aus = lauf("Anna shoot 221 64 200");
		// Explosions land at the team 2 spawns, X 220 and 224, two blocks up, not at the aimed X
		// 221; one of five arrows is spent.
		assertTrue(aus.contains("[server] Explosion at 220.0 66.0 200.0, power 2.1"));
		assertTrue(aus.contains("[server] Explosion at 224.0 66.0 200.0, power 2.1"));
		assertTrue(lauf("Anna status").contains("Anna slot 8: ARROW x4"));
		assertFalse(Bukkit.getWorld("world").getEntities().stream().anyMatch(e -> e instanceof Arrow));
	}

	@Test
	public void thor() {
		spielStarten();
		lauf("Anna at 219 64 200", "Anna hold 3", "Anna shoot 221 64 200");
		// Only the team 2 players burn, for 100 ticks, and the snowball is used up.
		assertTrue(lauf("Clara status").contains("fire 100"));
		assertTrue(lauf("David status").contains("fire 100"));
		String anna = lauf("Anna status");
		assertTrue(anna.contains("fire 0"));
		assertFalse(anna.contains("SNOW_BALL"));
		assertTrue(lauf("Ben status").contains("fire 0"));
	}

	@Test
	public void medikit() {
		spielStarten();
		lauf("Clara hit Anna 15", "Anna hold 4");
		assertTrue(lauf("Anna use").contains("[Anna] [Wizardfight] Du wurdest geheilt!"));
		String status = lauf("Anna status");
		// After a 15-point hit, one use restores all 40 and leaves two of three sacks.
		assertTrue(status.contains("health 40.0/40.0"));
		assertTrue(status.contains("Anna slot 4: INK_SACK x2 (1) Medi-Kit"));
		lauf("Anna use", "Anna use");
		assertFalse(lauf("Anna status").contains("INK_SACK"));
	}

	@Test
	public void teamSchutz() {
		spielStarten();
		// Teammate hits are cancelled; only the 5-point hit on team 2's first player and the
		// 7-point hit on team 1's second count.
		lauf("Anna hit Ben 5", "Ben hit Anna 5", "Clara hit David 5", "David hit Clara 5", "Anna hit Clara 5", "David hit Ben 7");
		assertTrue(lauf("Anna status").contains("health 40.0/40.0"));
		assertTrue(lauf("Ben status").contains("health 33.0/40.0"));
		assertTrue(lauf("Clara status").contains("health 35.0/40.0"));
		assertTrue(lauf("David status").contains("health 40.0/40.0"));
	}

	@Test
	public void verbotenInDerArena() {
		einrichten();
		beitreten("Anna");
		lauf("Anna break 3 64 0", "Anna place 50 64 50", "Anna drop", "Eva hit Anna 5");
		assertTrue(lauf("Admin look 3 64 0").contains("STAINED_CLAY"));
		assertTrue(lauf("Admin look 50 64 50").contains("AIR"));
		String status = lauf("Anna status");
		assertTrue(status.contains("Anna slot 0: WRITTEN_BOOK"));
		// Health still at 20 of 20 shows the outsider's hit on the lobby player was cancelled,
		// while the outsider can still place and hurt others.
		assertTrue(status.contains("health 20.0/20.0"));
		lauf("Eva place 50 64 50", "Eva hit Admin 5");
		assertTrue(lauf("Admin look 50 64 50").contains("STONE"));
		assertTrue(lauf("Admin status").contains("health 15.0/20.0"));
	}
}
