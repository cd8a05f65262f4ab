/*
 * Drives the plugin named in plugin.yml through example.Console, which loads it on a stub server
 * and replays typed player actions, then checks what the player is sent and what is left in the
 * inventory. Each test gets a fresh console and player. start sends both System.out and System.err
 * into one buffer. run clears that buffer, plays its lines in order and returns only their output.
 * Time passes only through "wait N" lines, so every delay here is counted in server ticks.
 */
package me.Jalritix.QuaviLio;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import example.Console;

public class QuaviLioTest {
	/**
	 * Shared by all tests, so each new console gets its own player name: Sniper0, Sniper1 and so
	 * on, in the order they are made.
	 */
	private static int players;
	private final PrintStream standardOut = System.out;
	private final PrintStream standardErr = System.err;
	/**
	 * Collects every message the player is sent and any stack trace PluginManager prints; run
	 * empties it before each batch.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;

	@Before
	public void start() throws Exception {
		// Errors go to the same buffer, so a handler exception lands in run's result and breaks
		// the exact-match assertions. setErr must come after setOut, because it reuses the new
		// System.out.
		System.setOut(new PrintStream(out));
		System.setErr(System.out);
		console = new Console("Sniper" + players++);
	}

	@After
	public void stop() {
		// A test that leaves the player sneaking toggles once more, so the player stands up while
		// output is still captured.
		if (console.player.isSneaking()) {
			run("sneak");
		}
		System.setOut(standardOut);
		System.setErr(standardErr);
	}

	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			console.act(line);
		}
		return out.toString();
	}

	/**
	 * Reads one of the 36 main slots, which is null when empty.
	 */
	private ItemStack item(int slot) {
		return console.player.getInventory().getItem(slot);
	}

	@Test
	public void commandsShowTheirPages() {
		assertTrue(run("/quavilio").contains("PLUGIN  INFORMATION"));
		assertTrue(run("/sniping").contains("PLUGIN  INFORMATION"));
		assertTrue(run("/sniping info").contains("HELP PAGE - GENERAL"));
		assertTrue(run("/sniping dev").contains("DEVELOPER  INFORMATION"));
		assertTrue(run("/sniping rangefinder").contains("HELP PAGE - RANGEFINDER"));
		assertTrue(run("/sniping foo").contains("View '/sniping info' for further help!"));
		// With two arguments the command is rejected, so the server prints only the usage string
		// from plugin.yml.
		assertEquals("/sniping [info|dev|rangefinder]\n", run("/sniping info dev"));
	}

	@Test
	public void rangefinderCommandGivesTheHelmet() {
		run("/rangefinder");
		// Slot 0 holds the bow that Console gives, so the helmet is expected in slot 1.
		LeatherArmorMeta meta = (LeatherArmorMeta) item(1).getItemMeta();
		assertEquals(Material.LEATHER_HELMET, item(1).getType());
		assertEquals(ChatColor.GOLD + "RANGEFINDER", meta.getDisplayName());
		assertEquals(Arrays.asList(ChatColor.GREEN + "Sniping-Equipment"), meta.getLore());
		assertEquals(Color.BLACK, meta.getColor());
	}

	@Test
	public void recipesCraftTheLaserAndTheRangefinder() {
		// The § comes from ChatColor.GOLD; the text follows Console's describe format, TYPE:data
		// "name".
		assertTrue(run("craft REDSTONE_TORCH_ON DIAMOND").contains("EMERALD:0 \"§6LASER COMPOUND\""));
		assertTrue(run("craft EMERALD LEATHER_HELMET").contains("LEATHER_HELMET:0 \"§6RANGEFINDER\""));
	}

	@Test
	public void sneakingWithABowOpensTheInterface() {
		// 60 ticks is three seconds at Minecraft's 20 ticks a second.
		assertTrue(run("sneak", "wait 60").contains("Zeroing interface starting up..."));
		for (int slot = 0; slot < 9; slot++) {
			assertEquals(Material.WOOL, item(slot).getType());
			// Slot n reads n0 blocks, so slot 3 shows 30.
			assertEquals("§aZeroing: §e" + slot + "0 §aBlocks", item(slot).getItemMeta().getDisplayName());
		}
	}

	@Test
	public void interfaceNeedsABowAndThreeSeconds() {
		// Slot 1 is empty, so no bow is held while sneaking.
		assertFalse(run("slot 1", "sneak", "wait 60").contains("starting up"));
		// The player is still sneaking from the line above. So this stands up, takes the bow back,
		// and then sneaks for 30 ticks twice with a stand-up in between: 60 ticks in all, but
		// never 60 in a row.
		assertFalse(run("sneak", "slot 0", "sneak", "wait 30", "sneak", "wait 30").contains("starting up"));
	}

	@Test
	public void slotsSetThePitchFromTheFirstSelection() {
		// Both expected pitches sit below the starting 10, by 4.8 for slot 3 and by 1.35 for slot
		// 1, so the second value is not worked out from the first.
		assertTrue(run("look 10", "sneak", "wait 60", "slot 3", "slot 1").endsWith("pitch 5.2\npitch 8.65\n"));
	}

	@Test
	public void leftClickOrStandingUpLocksTheZeroing() {
		assertTrue(run("sneak", "wait 60", "slot 2", "left").contains("Zeroing level locked!"));
		assertEquals(Material.BOW, item(0).getType());
		// The first sneak stands the player up after the earlier lock; the last one locks the
		// zeroing by standing up.
		assertTrue(run("sneak", "slot 0", "sneak", "wait 60", "slot 2", "sneak").contains("Zeroing level locked!"));
		assertEquals(Material.BOW, item(0).getType());
	}

	@Test
	public void lockedShotFliesAtThreeForTenSeconds() {
		run("look 5", "sneak", "wait 60", "slot 1", "left");
		assertEquals("arrow velocity " + console.player.getLocation().getDirection().multiply(3) + "\n", run("shoot"));
		// 200 ticks is ten seconds.
		run("wait 200");
		// After that the shot keeps Console's default speed of 2.
		assertEquals("arrow velocity " + console.player.getLocation().getDirection().multiply(Console.ARROW_SPEED) + "\n", run("shoot"));
	}

	@Test
	public void rangefinderTellsTheDistance() {
		// The helmet goes to slot 1 and is worn from there, and slot 0 with the bow is selected
		// again before sneaking.
		run("/rangefinder", "slot 1", "wear", "slot 0", "sneak", "wait 60", "look 10");
		// From the eye at height 1.62, a ray 10 degrees down reaches the grass below y 0 at about
		// 1.62 / tan 10° ≈ 9.19 blocks out.
		assertEquals("§2[RANGEFINDER]§6 Block Distance: §e9\n", run("right"));
		assertEquals(PotionEffectType.SLOW, console.player.getActivePotionEffects().get(0).getType());
	}

	@Test
	public void rangefinderNeedsTheHelmetThePermissionAndATarget() {
		run("sneak", "wait 60");
		assertEquals("", run("right"));
		console.player.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		// A plain leather helmet carries no rangefinder name, so there is still no output.
		assertEquals("", run("right"));
		run("sneak", "/rangefinder", "slot 1", "wear", "slot 0", "sneak", "wait 60");
		// At pitch 0 the level ray never drops below y 0, so no block is found.
		assertEquals("§c[RANGEFINDER]Block out of sight!\n", run("right"));
		console.player.setPermission("sniping.rangefinder", false);
		assertEquals("", run("look 10", "right"));
		assertTrue(console.player.getActivePotionEffects().isEmpty());
	}

	@Test
	public void interfaceCancelsDropsPlacesAndClicks() {
		// Before the interface opens, all three events pass.
		assertEquals("drop: done\nplace: done\nclick: done\n", run("drop", "place", "click"));
		run("sneak", "wait 60");
		assertEquals("drop: cancelled\nplace: cancelled\nclick: cancelled\n", run("drop", "place", "click"));
	}

	@Test
	public void quittingOrDisablingGivesTheInventoryBack() throws Exception {
		// There are three ways out: quitting after a slot change, quitting at once, and disabling
		// the server. Each one must put the bow back in slot 0.
		run("sneak", "wait 60", "slot 1", "quit");
		assertEquals(Material.BOW, item(0).getType());
		console = new Console("Sniper" + players++);
		run("sneak", "wait 60", "quit");
		assertEquals(Material.BOW, item(0).getType());
		console = new Console("Sniper" + players++);
		run("sneak", "wait 60");
		console.server.disable();
		assertEquals(Material.BOW, item(0).getType());
	}
}
