/* Stand-in for the console of the Minecraft server, not the real one: it boots the stand-in of the Bukkit API,
 * loads the plug-in from its plugin.yml and turns each typed line into one event of the host. */
package konsole;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.scoreboard.Team;

public class Konsole {
	/** The form of each line, by its word after the name. */
	private static final Map<String, String> FORMEN = new LinkedHashMap<String, String>();
	static {
		FORMEN.put("tick", "tick N");
		FORMEN.put("/", "NAME /TEXT");
		FORMEN.put("at", "NAME at X Y Z");
		FORMEN.put("sign", "NAME sign X Y Z L0|L1|L2|L3");
		FORMEN.put("break", "NAME break X Y Z");
		FORMEN.put("place", "NAME place X Y Z");
		FORMEN.put("click", "NAME click X Y Z");
		FORMEN.put("use", "NAME use");
		FORMEN.put("hold", "NAME hold SLOT");
		FORMEN.put("drop", "NAME drop");
		FORMEN.put("shoot", "NAME shoot X Y Z");
		FORMEN.put("hit", "NAME hit OTHER DAMAGE");
		FORMEN.put("die", "NAME die");
		FORMEN.put("quit", "NAME quit");
		FORMEN.put("look", "NAME look X Y Z");
		FORMEN.put("status", "NAME status");
	}

	private final Server server;
	private final World welt;

	/** Boots the server with world "world" and loads the plug-in. */
	public Konsole(PrintStream aus) {
		server = new Server(aus);
		welt = server.getWorld("world");
		server.aktiviere();
	}

	public static void main(String[] args) throws IOException {
		Konsole konsole = new Konsole(System.out);
		BufferedReader ein = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String zeile = ein.readLine(); zeile != null; zeile = ein.readLine()) {
			konsole.zeile(zeile);
		}
		konsole.stopp();
	}

	public void stopp() {
		server.deaktiviere();
	}

	/** Runs one line; a bad one is answered with its form and skipped. Empty lines and # comments are skipped. */
	public void zeile(String zeile) {
		String[] w = zeile.trim().split("\\s+");
		if (w[0].isEmpty() || w[0].startsWith("#")) {
			return;
		}
		String wort = w[0].equals("tick") ? "tick" : w.length < 2 ? "" : w[1].startsWith("/") ? "/" : w[1];
		if (!FORMEN.containsKey(wort)) {
			server.ausgabe("[console] unknown line: " + zeile.trim() + " (lines: " + String.join(", ", FORMEN.values()) + ")");
			return;
		}
		int anzahl = FORMEN.get(wort).split(" ").length;
		if (!wort.equals("/") && w.length != anzahl) {
			server.ausgabe("[console] bad line: " + zeile.trim() + " (form: " + FORMEN.get(wort) + ")");
			return;
		}
		try {
			ausfuehren(w, wort, zeile.trim());
		} catch (IllegalArgumentException e) {
			server.ausgabe("[console] bad line: " + zeile.trim() + " (form: " + FORMEN.get(wort) + ")");
		}
	}

	private void ausfuehren(String[] w, String wort, String zeile) {
		if (wort.equals("tick")) {
			for (int i = Integer.parseInt(w[1]); i > 0; i--) {
				server.getScheduler().tick();
			}
			return;
		}
		Player p = server.spieler(w[0]);
		switch (wort) {
		case "/":
			server.befehl(p, zeile.substring(w[0].length()).trim());
			break;
		case "at":
			p.teleport(ort(w, 2));
			break;
		case "sign":
			schild(p, ort(w, 2).getBlock(), w[5]);
			break;
		case "break": {
			Block block = ort(w, 2).getBlock();
			if (!ruf(new BlockBreakEvent(block, p)).isCancelled()) {
				block.setType(Material.AIR);
			}
			break;
		}
		case "place": {
			Block block = ort(w, 2).getBlock();
			BlockState vorher = block.getState();
			Material typ = block.getType();
			// Always places stone and leaves the hand untouched. In the game, the held block is
			// placed and one is taken from the stack.
			block.setType(Material.STONE);
			if (ruf(new BlockPlaceEvent(block, p)).isCancelled()) {
				block.setType(typ);
				vorher.update();
			}
			break;
		}
		case "click":
			ruf(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, ort(w, 2).getBlock()));
			break;
		case "use":
			ruf(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, null));
			break;
		case "hold":
			p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			break;
		case "drop":
			if (!ruf(new PlayerDropItemEvent(p)).isCancelled()) {
				p.setItemInHand(null);
			}
			break;
		case "shoot":
			schiessen(p, ort(w, 2));
			break;
		case "hit":
			schaden(p, server.spieler(w[2]), Double.parseDouble(w[3]), p);
			break;
		case "die":
			tod(p, null);
			break;
		case "quit":
			ruf(new PlayerQuitEvent(p));
			server.verlassen(p);
			break;
		case "look":
			schauen(ort(w, 2).getBlock(), zeile);
			break;
		default:
			status(p);
		}
	}

	/** A wall sign there; SignChangeEvent, and unless it is cancelled the event's lines land on the sign. */
	private void schild(Player p, Block block, String text) {
		String[] zeilen = Arrays.copyOf(text.split("\\|", -1), 4);
		for (int i = 0; i < 4; i++) {
			zeilen[i] = zeilen[i] == null ? "" : zeilen[i];
		}
		block.setType(Material.WALL_SIGN);
		SignChangeEvent e = ruf(new SignChangeEvent(block, p, zeilen));
		Sign schild = (Sign) block.getState();
		for (int i = 0; i < 4; i++) {
			schild.setLine(i, e.isCancelled() ? "" : e.getLine(i));
		}
		schild.update();
	}

	private Location ort(String[] w, int ab) {
		return new Location(welt, Double.parseDouble(w[ab]), Double.parseDouble(w[ab + 1]), Double.parseDouble(w[ab + 2]));
	}

	private <E extends Event> E ruf(E event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	/** A bow shoots an arrow of the inventory, a snow ball is thrown, else the newest fireball of the player flies. */
	private void schiessen(Player p, Location ziel) {
		PlayerInventory inv = p.getInventory();
		Material hand = p.getItemInHand().getType();
		int pfeil = inv.first(Material.ARROW);
		Projectile projektil = null;
		if (hand == Material.BOW && pfeil >= 0) {
			nimmEins(inv, pfeil);
			projektil = p.launchProjectile(Arrow.class);
		} else if (hand == Material.SNOW_BALL) {
			nimmEins(inv, inv.getHeldItemSlot());
			projektil = p.launchProjectile(Snowball.class);
		} else if (hand != Material.BOW) {
			for (Entity e : welt.getEntities()) {
				if (e instanceof Fireball && ((Fireball) e).getShooter() == p) {
					projektil = (Fireball) e;
				}
			}
		}
		if (projektil == null) {
			server.ausgabe("[console] " + p.getName() + " has nothing to shoot");
			return;
		}
		// The projectile jumps straight to the target and hits there. In the game, it flies under
		// gravity and may hit something on the way.
		projektil.teleport(ziel);
		ruf(new ProjectileHitEvent(projektil));
		if (projektil instanceof Snowball) {
			projektil.remove();
		}
		if (projektil instanceof Fireball) {
			for (Entity e : projektil.getNearbyEntities(3, 3, 3)) {
				if (e instanceof Player) {
					// Every player in the 3-block box takes a fixed 6 damage. In the game,
					// explosion damage falls off with distance.
					schaden(projektil, (Player) e, 6, p);
				}
			}
			EntityExplodeEvent e = ruf(new EntityExplodeEvent(projektil, welt.bloeckeBei(ziel, 2)));
			if (!e.isCancelled()) {
				for (Block b : e.blockList()) {
					// Blocks within 2 of the target vanish with no drops, unlike explosions in the
					// game.
					b.setType(Material.AIR);
				}
				server.ausgabe("[server] Explosion at " + ziel + ": " + e.blockList().size() + " blocks destroyed");
			}
			projektil.remove();
		}
	}

	private static void nimmEins(PlayerInventory inv, int slot) {
		ItemStack item = inv.getItem(slot);
		item.setAmount(item.getAmount() - 1);
		if (item.getAmount() <= 0) {
			inv.setItem(slot, null);
		}
	}

	private void schaden(Entity taeter, Player opfer, double betrag, Player killer) {
		EntityDamageByEntityEvent e = ruf(new EntityDamageByEntityEvent(taeter, opfer, betrag));
		if (e.isCancelled()) {
			return;
		}
		// The event's damage is taken in full, without the reduction armour gives in the game.
		opfer.setHealth(Math.max(0, opfer.getHealth() - e.getDamage()));
		if (opfer.getHealth() <= 0) {
			tod(opfer, killer);
		}
	}

	/** PlayerDeathEvent, its message printed; a player still at 0 health respawns at 0 64 0. */
	private void tod(Player p, Player killer) {
		p.setHealth(0);
		p.setKiller(killer);
		PlayerDeathEvent e = ruf(new PlayerDeathEvent(p, p.getName() + (killer == null ? " died" : " was slain by " + killer.getName())));
		p.setKiller(null);
		if (e.getDeathMessage() != null) {
			server.ausgabe("[server] " + e.getDeathMessage());
		}
		// Respawn is instant and drops nothing from the inventory. In the game, the player drops
		// their items unless a rule keeps them, and respawns only on request at the world spawn
		// with a PlayerRespawnEvent.
		if (p.getHealth() <= 0) {
			p.teleport(new Location(welt, 0, 64, 0));
			p.setHealth(p.getMaxHealth());
		}
	}

	private void schauen(Block block, String zeile) {
		BlockState zustand = block.getState();
		StringBuilder text = new StringBuilder(block.getType() + " " + block.getData());
		if (zustand instanceof Sign) {
			for (int i = 0; i < 4; i++) {
				text.append(" | ").append(((Sign) zustand).getLine(i));
			}
		}
		server.ausgabe("[console] " + zeile.substring(zeile.indexOf("look") + 5) + ": " + text);
	}

	private void status(Player p) {
		Team team = server.getScoreboardManager().getMainScoreboard().getPlayerTeam(p);
		server.ausgabe("[console] " + p.getName() + " at " + p.getLocation() + ", health " + p.getHealth() + "/" + p.getMaxHealth()
				+ ", food " + p.getFoodLevel() + ", level " + p.getLevel() + ", fire " + p.getFireTicks()
				+ ", effects " + p.getActivePotionEffects() + ", team " + (team == null ? "-" : team.getName())
				+ ", hand " + p.getInventory().getHeldItemSlot());
		slots(p, "slot", p.getInventory().getContents());
		slots(p, "armour", p.getInventory().getArmorContents());
	}

	private void slots(Player p, String art, ItemStack[] items) {
		for (int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
			if (item == null) {
				continue;
			}
			String name = item.getItemMeta() == null ? null : item.getItemMeta().getDisplayName();
			String farbe = item.getItemMeta() instanceof LeatherArmorMeta ? " " + ((LeatherArmorMeta) item.getItemMeta()).getColor() : "";
			server.ausgabe("[console] " + p.getName() + " " + art + " " + i + ": " + item.getType() + " x" + item.getAmount()
					+ " (" + item.getDurability() + ")" + (name == null ? "" : " " + name) + farbe);
		}
	}
}
