/*
 * Types arena-setup commands on the console and checks the printed output and the YAML files the
 * plug-in writes under plugins/Wizards. Most tests first call einrichten, which builds arena A at
 * fixed coordinates, so the expected numbers come from there. Each test starts with an empty
 * plugins folder.
 */
package de.PeldeVo.Wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/** Jobs 1-7, 21 and 22: start and stop, help, setting an arena up, signs, reload, array check. */
public class EinrichtenTest extends KonsolenTest {

	/**
	 * Enabling must discard stale RAM values and sign text. With counter 3, Ingame true and two
	 * team 1 players written, the fresh plug-in shows counter 10 and an empty 0/4 sign, and gives
	 * the next joiner slot 1.
	 */
	@Test
	public void startUndStopp() throws Exception {
		einrichten();
		lauf("Admin /wizardfight create Ohneschild");
		beitreten("Anna");
		konsole.stopp();
		assertTrue(lauf().contains("[Anna] [Wizardfight] Du hast die Arena verlassen!"));
		YamlConfiguration ram = yml("A/RAM.yml");
		ram.set("RAM.Counter", 3);
		ram.set("RAM.startbar", true);
		ram.set("RAM.Ingame", true);
		ram.set("RAM.Team1.Players", 2);
		ram.save(new File("plugins/Wizards/A/RAM.yml"));
		// The snapshot writes back only because the block is still a wall sign.
		Sign schild = (Sign) Bukkit.getWorld("world").getBlockAt(1, 65, 0).getState();
		schild.setLine(1, "alt");
		schild.update();

		Bukkit.getServer().aktiviere();
		assertEquals(10, yml("A/RAM.yml").getInt("RAM.Counter"));
		assertFalse(yml("A/RAM.yml").getBoolean("RAM.startbar"));
		assertTrue(lauf("Admin look 1 65 0").contains("WALL_SIGN 0 | [Wizard] | Joinen! | 0/4 | A"));
		assertTrue(beitreten("Anna").contains("Du bist Spieler 1 von Team 1"));
	}

	@Test
	public void hilfeMitAutorUndVersion() {
		String aus = lauf("Admin /wizardsfight");
		assertTrue(aus.contains("[Admin] Ersteller: Sample42"));
		assertTrue(aus.contains("[Admin] Version: 1.0"));
		assertTrue(aus.contains("/wizardsfight setStateblock [Arena]"));
	}

	@Test
	public void arenaErstellen() {
		assertTrue(lauf("Admin /wizardfight create A").contains("Du hast Arena A erstellt!"));
		lauf("Admin /wizardfight create B");
		assertTrue(new File("plugins/Wizards/A/config.yml").isFile());
		// Arenas are numbered from 1 in creation order: A is Namen.1 and B is Namen.2.
		assertEquals(2, yml("Arenen.yml").getInt("Arenen.Anzahl"));
		assertEquals("A", yml("Arenen.yml").getString("Arenen.Namen.1"));
		assertEquals("B", yml("Arenen.yml").getString("Arenen.Namen.2"));
	}

	@Test
	public void pfadAusserhalbAbgelehnt() {
		// Names that climb out with .., or are missing, are refused; the count stays 0 and no
		// Fremd folder appears.
		assertTrue(lauf("Admin /wizardfight create ../../Fremd").contains("Falsche angabe!"));
		assertTrue(lauf("Admin /wizardfight create").contains("Falsche angabe!"));
		assertTrue(lauf("Admin /wizardfight setExit ../A").contains("Falsche angabe!"));
		assertFalse(new File("Fremd").exists());
		assertEquals(0, yml("Arenen.yml").getInt("Arenen.Anzahl"));
	}

	@Test
	public void ausgangLobbyUndSpawnsSetzen() {
		einrichten();
		YamlConfiguration cfg = yml("A/config.yml");
		assertEquals(0.0, cfg.getDouble("config.exit.X"), 0);
		assertEquals(100.0, cfg.getDouble("config.Lobby.Z"), 0);
		assertEquals(204.0, cfg.getDouble("config.spawn2.X"), 0);
		assertEquals(224.0, cfg.getDouble("config.spawn4.X"), 0);
		assertEquals("world", cfg.getString("config.spawn4.world"));
	}

	@Test
	public void unbekannteArenaUndFalscherSpawn() {
		assertTrue(lauf("Admin /wizardfight setLobby X").contains("Die Arena exestiert nicht!"));
		assertTrue(lauf("Admin /wizardfight setPlayerspawn X 1").contains("Die Arena exestiert nicht!"));
		assertTrue(lauf("Admin /wizardfight setStateblock X").contains("Die Arena exestiert nicht!"));
		lauf("Admin /wizardfight create A");
		// Spawn numbers run 1 to 4, so 5, 0 and a missing number are refused.
		assertTrue(lauf("Admin /wizardfight setPlayerspawn A 5").contains("Falsche angabe!"));
		assertTrue(lauf("Admin /wizardfight setPlayerspawn A 0").contains("Falsche angabe!"));
		assertTrue(lauf("Admin /wizardfight setPlayerspawn A").contains("Falsche angabe!"));
		assertNull(yml("A/config.yml").getString("config.spawn5.world"));
	}

	@Test
	public void stateblockLaesstSchildStehen() {
		einrichten();
		// setStateblock takes the next clicked block, here 5 64 0, and leaves the stored join sign
		// at 1 65 0.
		assertTrue(lauf("Admin /wizardfight setStateblock A", "Admin click 5 64 0").contains("Stateblock für Arena A erfolreich gesezt!"));
		YamlConfiguration cfg = yml("A/config.yml");
		assertEquals(5.0, cfg.getDouble("config.stateblock.X"), 0);
		assertEquals(1.0, cfg.getDouble("config.sign.X"), 0);
		assertEquals(65.0, cfg.getDouble("config.sign.Y"), 0);
		beitreten("Anna");
		assertTrue(lauf("Admin look 5 64 0").contains("STAINED_CLAY 13"));
	}

	@Test
	public void joinUndExitSchild() {
		einrichten();
		assertTrue(lauf("Admin look 1 65 0").contains("1 65 0: WALL_SIGN 0 | [Wizard] | Join | 0/4 | A"));
		assertEquals(1.0, yml("A/config.yml").getDouble("config.sign.X"), 0);
		assertTrue(lauf("Admin look 100 65 102").contains("| [Wizard] | Verlassen |"));
		// A join sign for an unknown arena is refused and keeps its raw text.
		assertTrue(lauf("Admin sign 7 65 0 [Wizardfight]|join|X").contains("Arena nicht gefunden!"));
		assertTrue(lauf("Admin look 7 65 0").contains("WALL_SIGN 0 | [Wizardfight] | join | X |"));
	}

	@Test
	public void joinschildEntfernen() {
		spielStarten();
		// Breaking the join sign mid-game drops config.sign, yet the game still ends and returns
		// the first player to the exit 200 ticks after the win.
		assertTrue(lauf("Admin break 1 65 0").contains("Du hast ein Joinschild entfernt!"));
		assertNull(yml("A/config.yml").get("config.sign"));
		lauf("Clara quit", "David die", "tick 200");
		assertTrue(lauf("Anna status").contains("Anna at 0.0 64.0 0.0 world"));
		// a stored join sign whose block is no sign any more
		lauf("Admin sign 2 65 0 [Wizardfight]|join|A", "Admin place 2 65 0");
		konsole.stopp();
		Bukkit.getServer().aktiviere();
		assertTrue(lauf("Admin /wizardfight").contains("Ersteller: Sample42"));
	}

	@Test
	public void reload() {
		einrichten();
		beitreten("Anna");
		String aus = lauf("Anna /rl");
		// A player's /rl reloads the plug-in after removing that player from the arena, and the
		// team count is back to 0.
		assertTrue(aus.contains("[Anna] [Wizardfight] Du hast die Arena verlassen!"));
		assertTrue(aus.contains("[server] Reload complete."));
		assertEquals(0, yml("A/RAM.yml").getInt("RAM.Team1.Players"));
		assertTrue(beitreten("Anna").contains("Du bist Spieler 1 von Team 1"));
	}

	@Test
	public void arraycheck() {
		einrichten();
		beitreten("Anna", "Ben", "Clara");
		String aus = lauf("Clara /arraycheck");
		assertTrue(aus.contains("[Clara] T2P1 A"));
		// The third joiner is team 2 player 1. The newline check wants a line of just T2P1,
		// besides the one naming the arena.
		assertTrue(aus.contains("[Clara] T2P1\n"));
		assertTrue(aus.contains("[Clara] Lobby"));
	}
}
