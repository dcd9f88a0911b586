package de.PeldeVo.Wizards;

import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Before;

import konsole.Konsole;

/** Each test: an empty plugins/ folder, the stand-in server with the plug-in loaded, lines typed on its console. */
public abstract class KonsolenTest {
	private final ByteArrayOutputStream puffer = new ByteArrayOutputStream();
	private int gelesen;
	protected Konsole konsole;

	@Before
	public void starte() {
		// Every test starts without the arena files of earlier tests.
		loesche(new File("plugins"));
		konsole = new Konsole(new PrintStream(puffer, true));
	}

	@After
	public void keineAusnahme() {
		// Fails on any "Exception" in the whole output, including stack traces the server prints
		// from fehler.
		assertFalse(alles(), alles().contains("Exception"));
	}

	private String alles() {
		return new String(puffer.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Deletes the contents first, since a folder must be empty before it can be deleted; failed
	 * deletes are ignored.
	 */
	private static void loesche(File f) {
		File[] inhalt = f.listFiles();
		if (inhalt != null) {
			for (File k : inhalt) {
				loesche(k);
			}
		}
		f.delete();
	}

	/** Types the lines and gives what the server printed for them. */
	protected String lauf(String... zeilen) {
		for (String z : zeilen) {
			konsole.zeile(z);
		}
		// gelesen counts the characters already returned, so each call gives only the output of
		// its own lines.
		String neu = alles().substring(gelesen);
		gelesen = alles().length();
		return neu;
	}

	protected static YamlConfiguration yml(String datei) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Wizards/" + datei));
	}

	/** Arena "A": exit 0 64 0, lobby 100 64 100, spawns 200/204/220/224 64 200, state block 3 64 0, join sign 1 65 0, exit sign 100 65 102. */
	protected void einrichten() {
		// The exit is set where Admin stands at first, 0 64 0, where new players appear.
		lauf("Admin /wizardfight create A", "Admin /wizardfight setExit A", "Admin at 100 64 100", "Admin /wizardfight setLobby A",
				"Admin at 200 64 200", "Admin /wizardfight setPlayerspawn A 1", "Admin at 204 64 200", "Admin /wizardfight setPlayerspawn A 2",
				"Admin at 220 64 200", "Admin /wizardfight setPlayerspawn A 3", "Admin at 224 64 200", "Admin /wizardfight setPlayerspawn A 4",
				"Admin at 0 64 0", "Admin /wizardfight setStateblock A", "Admin click 3 64 0",
				"Admin sign 1 65 0 [Wizardfight]|join|A", "Admin sign 100 65 102 [Wizardfight]|Exit");
	}

	protected String beitreten(String... namen) {
		StringBuilder aus = new StringBuilder();
		for (String n : namen) {
			// Joins by clicking the join sign placed by einrichten.
			aus.append(lauf(n + " click 1 65 0"));
		}
		return aus.toString();
	}

	/** Anna and Ben (team 1), Clara and David (team 2) at their spawns after the countdown. */
	protected String spielStarten() {
		einrichten();
		// Four joins start the countdown, and 240 ticks reach the start (20 + 220 in
		// countdownUndStart).
		return beitreten("Anna", "Ben", "Clara", "David") + lauf("tick 240");
	}
}
