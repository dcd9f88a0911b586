/*
 * Plays whole rounds through console lines: joining and team slots, countdown and start kit,
 * death, the three ways out, winning and reset, and two arenas at once. Tests read RAM.yml to
 * check counts and names, and read the join sign at 1 65 0 and the state block at 3 64 0 to see
 * the arena's state.
 */
package de.PeldeVo.Wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/** Jobs 8, 9 and 15-19: join, countdown and start, death, the three ways to leave, win and reset. */
public class SpielTest extends KonsolenTest {

	@Test
	public void beitreten() {
		einrichten();
		Bukkit.getServer().spieler("Anna").getInventory().setItem(5, new ItemStack(Material.STONE));
		assertTrue(beitreten("Anna").contains("[Anna] [Wizardfight] Du bist der Arena A beigetreten!"));
		String status = lauf("Anna status");
		assertTrue(status.contains("Anna at 100.0 64.0 100.0 world"));
		assertTrue(status.contains("team Team1"));
		assertTrue(status.contains("Anna slot 0: WRITTEN_BOOK x1"));
		assertTrue(status.contains("Anna slot 8: SLIME_BALL x1 (0) ⌫ Arena verlassen ⌫"));
		assertFalse(status.contains("STONE"));
		// The join sign counts players, 1 of 4, and the state block turns to data 13.
		assertTrue(lauf("Admin look 1 65 0").contains("| Joinen! | 1/4 | A"));
		assertTrue(lauf("Admin look 3 64 0").contains("STAINED_CLAY 13"));
		assertTrue(beitreten("Anna").contains("Du bist bereits in einer Arena!"));
	}

	@Test
	public void teamplaetzeUndVolleArena() {
		einrichten();
		String aus = beitreten("Anna", "Ben", "Clara", "David");
		// Joiners fill team 1 slots 1 and 2, then team 2, in join order.
		assertTrue(aus.contains("[Anna] [Wizardfight] Du bist Spieler 1 von Team 1"));
		assertTrue(aus.contains("[Ben] [Wizardfight] Du bist Spieler 2 von Team 1"));
		assertTrue(aus.contains("[Clara] [Wizardfight] Du bist Spieler 1 von Team 2"));
		assertTrue(aus.contains("[David] [Wizardfight] Du bist Spieler 2 von Team 2"));
		assertEquals("Clara", yml("A/RAM.yml").getString("RAM.Team2.Spieler1"));
		assertTrue(lauf("Admin look 1 65 0").contains("| Voll! | 4/4 | A"));
		assertTrue(beitreten("Eva").contains("Diese Arena ist nicht Bereit für neue Leute!"));
		// Leaving by the exit sign frees the second team 1 slot, which the next joiner takes
		// although the arena was full.
		lauf("Ben click 100 65 102");
		assertTrue(beitreten("Eva").contains("[Eva] [Wizardfight] Du bist Spieler 2 von Team 1"));
	}

	@Test
	public void countdownUndStart() {
		einrichten();
		beitreten("Anna", "Ben", "Clara", "David");
		// One countdown second is 20 ticks, so the 10-second message comes after the first 20.
		assertTrue(lauf("tick 20").contains("[Anna] [Wizardfight] Die Spiele starten in 10 Sekunden!"));
		// After 240 ticks in all the game starts: teammates are named, and team 2 player 1 stands
		// on spawn 3 with 40 health and the kit, team 1 in red and team 2 in blue.
		String aus = lauf("tick 220");
		assertTrue(aus.contains("[David] [Wizardfight] Die Spiele starten in 1 Sekunde!"));
		assertTrue(aus.contains("[Clara] [Wizardfight] Die Spiele sind eröffnet viel Spaß! :)"));
		assertTrue(aus.contains("[Anna] [Wizardfight] Du bist mit Ben im Team!"));
		assertTrue(aus.contains("[David] [Wizardfight] Du bist mit Clara im Team!"));
		String status = lauf("Clara status");
		assertTrue(status.contains("Clara at 220.0 64.0 200.0 world, health 40.0/40.0"));
		assertTrue(status.contains("effects [WEAKNESS 2"));
		assertTrue(status.contains("slot 0: WOOD_SWORD x1"));
		assertTrue(status.contains("slot 1: BOW x1 (0) TNT-Bogen"));
		assertTrue(status.contains("slot 2: BLAZE_ROD x1 (0) Feuerkannone"));
		assertTrue(status.contains("slot 3: SNOW_BALL x1 (0) Thor"));
		assertTrue(status.contains("slot 4: INK_SACK x3 (1) Medi-Kit"));
		assertTrue(status.contains("slot 8: ARROW x5"));
		assertTrue(status.contains("armour 2: LEATHER_CHESTPLATE x1 (0) BLUE"));
		assertTrue(lauf("Anna status").contains("LEATHER_CHESTPLATE x1 (0) RED"));
		assertTrue(lauf("Admin look 1 65 0").contains("| Ingame | 4/4 | A"));
		assertTrue(lauf("Admin look 3 64 0").contains("STAINED_CLAY 14"));
	}

	@Test
	public void zweiArenenZugleich() {
		einrichten();
		// Arena B uses 300 64 300 for exit, lobby and every spawn, with its state block at 5 64 0
		// and its join sign at 2 65 0.
		lauf("Admin /wizardfight create B", "Admin at 300 64 300", "Admin /wizardfight setExit B", "Admin /wizardfight setLobby B",
				"Admin /wizardfight setPlayerspawn B 1", "Admin /wizardfight setPlayerspawn B 2", "Admin /wizardfight setPlayerspawn B 3",
				"Admin /wizardfight setPlayerspawn B 4", "Admin /wizardfight setStateblock B", "Admin click 5 64 0",
				"Admin sign 2 65 0 [Wizardfight]|join|B");
		beitreten("Anna", "Ben", "Clara", "David");
		// B's four players join 100 ticks after A's, so the next 140 ticks start only A and a
		// further 100 start B; each arena keeps its own countdown.
		lauf("tick 100", "Eva click 2 65 0", "Fritz click 2 65 0", "Gina click 2 65 0", "Hans click 2 65 0");
		String aus = lauf("tick 140");
		assertTrue(aus.contains("[Anna] [Wizardfight] Du bist mit Ben im Team!"));
		assertFalse(aus.contains("[Fritz] [Wizardfight] Du bist mit"));
		aus = lauf("tick 100");
		assertTrue(aus.contains("[Eva] [Wizardfight] Du bist mit Fritz im Team!"));
		assertTrue(aus.contains("[Hans] [Wizardfight] Du bist mit Gina im Team!"));
		// Arena A ends and resets while B's hit still stands, so a reset touches only its own
		// arena.
		lauf("Gina hit Eva 5", "Clara quit", "David die", "tick 200");
		assertTrue(lauf("Eva status").contains("health 35.0/40.0"));
	}

	@Test
	public void imSpielAbgelehnt() {
		spielStarten();
		lauf("Clara quit");
		assertTrue(beitreten("Eva").contains("Diese Arena ist nicht Bereit für neue Leute!"));
	}

	@Test
	public void tod() {
		spielStarten();
		String aus = lauf("Anna hit Clara 50");
		// A kill names killer and victim; the victim leaves and is back at the exit with 20 of 20
		// health.
		assertTrue(aus.contains("[server] [Wizardfight] Spieler Clara wurde von Anna getötet!"));
		assertTrue(aus.contains("[Clara] [Wizardfight] Du hast die Arena verlassen!"));
		assertTrue(lauf("Clara status").contains("Clara at 0.0 64.0 0.0 world, health 20.0/20.0"));
		// A death without a killer gets another message and lowers team 1's count from 2 to 1.
		assertTrue(lauf("Ben die").contains("[server] [Wizardfight] Spieler Ben ist gestorben!"));
		assertEquals(1, yml("A/RAM.yml").getInt("RAM.Team1.Players"));
	}

	@Test
	public void verlassenPerItem() {
		einrichten();
		Bukkit.getServer().spieler("Anna").getInventory().setItem(5, new ItemStack(Material.STONE));
		lauf("Anna hold 8");
		beitreten("Anna");
		// Using the leave item right after joining does nothing; 20 ticks later it works.
		assertFalse(lauf("Anna use").contains("verlassen!"));
		lauf("tick 20");
		assertTrue(lauf("Anna use").contains("[Anna] [Wizardfight] Du hast die Arena verlassen!"));
		String status = lauf("Anna status");
		assertTrue(status.contains("Anna at 0.0 64.0 0.0 world"));
		// The stone held in slot 5 before joining comes back, so the inventory is restored on
		// leaving.
		assertTrue(status.contains("Anna slot 5: STONE x1"));
		assertFalse(status.contains("SLIME_BALL"));
		assertEquals(0, yml("A/RAM.yml").getInt("RAM.Team1.Players"));
		assertTrue(lauf("Admin look 1 65 0").contains("| Joinen! | 0/4 | A"));
	}

	@Test
	public void verlassenPerSchild() {
		einrichten();
		beitreten("Anna");
		assertTrue(lauf("Anna click 100 65 102").contains("[Anna] [Wizardfight] Du hast die Arena verlassen!"));
		assertTrue(lauf("Anna status").contains("Anna at 0.0 64.0 0.0 world"));
		assertTrue(lauf("Anna click 100 65 102").contains("[Anna] Du bist in keiner Arena!"));
	}

	@Test
	public void verlassenPerQuit() {
		einrichten();
		beitreten("Anna", "Ben");
		lauf("Ben quit");
		// A quit lowers team 1 to one player and the sign to 1/4, and the freed slot 2 goes to the
		// next joiner.
		assertEquals(1, yml("A/RAM.yml").getInt("RAM.Team1.Players"));
		assertTrue(lauf("Admin look 1 65 0").contains("| Joinen! | 1/4 | A"));
		assertTrue(beitreten("Clara").contains("Du bist Spieler 2 von Team 1"));
	}

	@Test
	public void siegUndReset() {
		spielStarten();
		lauf("Clara quit");
		// With one team 2 player gone by quit and the other dead, team 1 wins.
		String aus = lauf("David die");
		assertTrue(aus.contains("[Anna] [Wizardfight] Team 1 hat Gewonnen!"));
		assertTrue(aus.contains("[Ben] [Wizardfight] Die Lobby startet in 10 Sekunden neu!"));
		// The restart comes exactly 200 ticks after the win. It sends players to the exit with
		// empty inventories, deletes RAM.yml and reopens the arena from slot 1.
		assertFalse(lauf("tick 199").contains("restartet"));
		assertTrue(lauf("tick 1").contains("[Anna] Die Lobby wird restartet!"));
		String status = lauf("Ben status");
		assertTrue(status.contains("Ben at 0.0 64.0 0.0 world, health 20.0/20.0"));
		assertFalse(status.contains("slot"));
		assertFalse(new File("plugins/Wizards/A/RAM.yml").exists());
		assertTrue(lauf("Admin look 1 65 0").contains("| Joinen! | 0/4 | A"));
		assertTrue(lauf("Admin look 3 64 0").contains("STAINED_CLAY 5"));
		assertTrue(beitreten("Eva").contains("Du bist Spieler 1 von Team 1"));
	}

	@Test
	public void teamZweiGewinnt() {
		spielStarten();
		lauf("Anna quit");
		assertTrue(lauf("Ben die").contains("[Clara] [Wizardfight] Team 2 hat Gewonnen!"));
		// Winners leaving by the exit sign before the restart don't stop it from resetting the
		// sign.
		lauf("Clara click 100 65 102", "David click 100 65 102", "tick 200");
		assertTrue(lauf("Admin look 1 65 0").contains("| Joinen! | 0/4 | A"));
		assertTrue(beitreten("Eva").contains("Du bist Spieler 1 von Team 1"));
	}
}
