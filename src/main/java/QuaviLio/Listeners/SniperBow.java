/*
 * Runs a bow "zeroing" mode for each player, with all state held in static collections keyed by
 * player name. SniperRangefinder also reads the zero list. If a player starts sneaking and still
 * holds a bow after delaySeconds, a delayed task saves their inventory and fills the hotbar with
 * nine named wool items. While the player is in zero, changing the hotbar slot re-aims them by the
 * offset for that slot, and drops, block placement and inventory clicks are cancelled. Releasing
 * sneak or left-clicking air with wool restores the inventory and can arm SniperDamage, which
 * speeds up the player's arrows for 200 ticks.
 */
package QuaviLio.Listeners;

import java.util.ArrayList;
import java.util.HashMap;

import me.Jalritix.QuaviLio.QuaviLio_2;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SniperBow implements Listener {
	private QuaviLio_2 plugin;
	/**
	 * Converted to ticks when scheduled, so 3 seconds becomes 60 ticks.
	 */
	private int delaySeconds = 3;
	/**
	 * Name to whether a sneak is in progress; the delayed task reads it when it fires, so the mode
	 * opens only if the latest toggle was a start.
	 */
	private static HashMap<String, Boolean> sneaking = new HashMap<String, Boolean>(); 
	/**
	 * Names currently in zeroing mode; it gates every other handler here and in SniperRangefinder.
	 */
	public static ArrayList<String> zero = new ArrayList<String>();
	/**
	 * Names whose arrow launches get boosted; add does not check for duplicates, and each
	 * scheduled removal takes out one occurrence.
	 */
	private static ArrayList<String> SniperDamage = new ArrayList<String>();
	/**
	 * Inventory contents saved on entering zeroing mode; they are restored and the entry removed
	 * on exit or quit.
	 */
	public static HashMap<String, ItemStack[]> InvSaver = new HashMap<String, ItemStack[]>();
	// Pitch offset applied for each hotbar slot (zeroing in steps of 10 blocks)
	private float[] zeroingOffsets = new float[9];
	/**
	 * Pitch captured at the first slot change in zeroing mode; every offset is added to it rather
	 * than to the current pitch, so offsets never stack.
	 */
	private static HashMap<String, Float> basePitch = new HashMap<String, Float>();
	
	/**
	 * Array index equals hotbar slot, so slot 0 keeps the base pitch and slot 8 adds -15.85.
	 */
	public SniperBow(QuaviLio_2 plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
		zeroingOffsets[0] = 0F;
		zeroingOffsets[1] = -1.35F;
		zeroingOffsets[2] = -2.85F;
		zeroingOffsets[3] = -4.8F;
		zeroingOffsets[4] = -6.45F;
		zeroingOffsets[5] = -8.6F;
		zeroingOffsets[6] = -10.65F;
		zeroingOffsets[7] = -13.35F;
		zeroingOffsets[8] = -15.85F;	
	}
	
	@EventHandler
	private void onBowSniper(PlayerToggleSneakEvent e) {
		final Player p = e.getPlayer();
		// This branch records sneaking as false, so it handles the end of a sneak; SniperDamage is
		// armed only if basePitch exists, meaning the player changed slot at least once.
		if (p.isSneaking()) {
			if (zero.contains(p.getName())) {
				zero.remove(p.getName());
				if (InvSaver.containsKey(p.getName())) {
					p.getInventory().setContents(InvSaver.get(e.getPlayer().getName()));
					InvSaver.remove(e.getPlayer().getName());
					if (basePitch.containsKey(p.getName())) {
						basePitch.remove(p.getName());
						SniperDamage.add(e.getPlayer().getName());
						p.sendMessage(ChatColor.DARK_GREEN + "Zeroing level locked! Accuracy enabled for " + ChatColor.GOLD + " 10 " + 
						ChatColor.DARK_GREEN + " Seconds");
					}
				}
			}
			sneaking.put(e.getPlayer().getName(), false);
		}
		else {
			sneaking.put(e.getPlayer().getName(), true);
			// The task rechecks sneaking and the held item after the delay instead of acting at
			// once.
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				
				@Override
				public void run() {
					if (sneaking.get(p.getName()) && p.getItemInHand().getType() == Material.BOW) {
						p.sendMessage(ChatColor.GREEN + "Zeroing interface starting up...");
						ZeroStorer(p.getName());
						// The inventory must be saved before clear, otherwise restoring it would
						// bring back an empty inventory.
						saveInventory(p.getName(), p.getInventory().getContents());
						p.getInventory().clear();
						// Slots 0 to 8 are labelled 00 to 80 blocks, matching zeroingOffsets by
						// index.
						p.getInventory().setItem(0, zeroingStacks(new ItemStack(Material.WOOL, 1, (short) 13), ChatColor.GREEN + "Zeroing: " + ChatColor.YELLOW + "00 "
								+ ChatColor.GREEN + "Blocks"));
						p.getInventory().setItem(1, zeroingStacks(new ItemStack(Material.WOOL, 1, (short) 5), ChatColor.GREEN + "Zeroing: " + ChatColor.YELLOW + "10 "
								+ ChatColor.GREEN + "Blocks"));
						p.getInventory().setItem(2, zeroingStacks(new ItemStack(Material.WOOL, 1, (short) 0), ChatColor.GREEN + "Zeroing: " + ChatColor.YELLOW + "20 "
								+ ChatColor.GREEN + "Blocks"));
						p.getInventory().setItem(3, zeroingStacks(new ItemStack(Material.WOOL, 1, (short) 1), ChatColor.GREEN + "Zeroing: " + ChatColor.YELLOW + "30 "
								+ ChatColor.GREEN + "Blocks"));
						p.getInventory().setItem(4, zeroingStacks(new ItemStack(Material.WOOL, 1, (short) 4), ChatColor.GREEN + "Zeroing: " + ChatColor.YELLOW + "40 "
								+ ChatColor.GREEN + "Blocks"));
						p.getInventory().setItem(5, zeroingStacks(new ItemStack(Material.WOOL, 1, (short) 5), ChatColor.GREEN + "Zeroing: " + ChatColor.YELLOW + "50 "
								+ ChatColor.GREEN + "Blocks"));
						p.getInventory().setItem(6, zeroingStacks(new ItemStack(Material.WOOL, 1, (short) 14), ChatColor.GREEN + "Zeroing: " + ChatColor.YELLOW + "60 "
								+ ChatColor.GREEN + "Blocks"));
						p.getInventory().setItem(7, zeroingStacks(new ItemStack(Material.WOOL, 1, (short) 2), ChatColor.GREEN + "Zeroing: " + ChatColor.YELLOW + "70 "
								+ ChatColor.GREEN + "Blocks"));
						p.getInventory().setItem(8, zeroingStacks(new ItemStack(Material.WOOL, 1, (short) 10), ChatColor.GREEN + "Zeroing: " + ChatColor.YELLOW + "80 "
								+ ChatColor.GREEN + "Blocks"));
						}
				}
			}, delaySeconds * 20);
		}
	}
	
	@EventHandler
	private void onZeroing(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		String name = p.getName();
		// A second exit path that uses a left-click in air while holding wool.
		if (e.getAction() == Action.LEFT_CLICK_AIR && p.getItemInHand().getType() == Material.WOOL) {
			if (InvSaver.containsKey(name)) {
				p.getInventory().setContents(InvSaver.get(name));
				InvSaver.remove(name);
				// Unlike the sneak path, the player is armed here even when zero and basePitch are
				// left untouched.
				SniperDamage.add(name);
				if (zero.contains(p.getName())) {
					if (basePitch.containsKey(p.getName())) {
						zero.remove(name);
						if (basePitch.containsKey(p.getName())) {
							basePitch.remove(p.getName());
							p.sendMessage(ChatColor.DARK_GREEN + "Zeroing level locked! Accuracy enabled for " + ChatColor.GOLD + " 10 " + 
							ChatColor.DARK_GREEN + " Seconds");
						}
					}
				}
			}
		}
	}
	
	private void ZeroStorer (String name) {
		zero.add(name);
	}
	
	private void saveInventory(String name, ItemStack[] Items) {
		InvSaver.put(name, Items);
	}
	
	@EventHandler
	private void onPlayerSnipe (ProjectileLaunchEvent e) {
		if (e.getEntityType() == EntityType.ARROW) {
			if (!(e.getEntity().getShooter() instanceof Player)) {
				return;
			}
			final Player p = (Player) e.getEntity().getShooter();
			if (SniperDamage.contains(p.getName())) {
				// getDirection is a unit vector, so the arrow is set to 3 blocks per tick along
				// the player's view.
				e.getEntity().setVelocity(p.getLocation().getDirection().multiply(3));
				// 200 ticks is 10 seconds, matching the "10 Seconds" message; each boosted launch
				// schedules its own removal.
				plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					
					@Override
					public void run() {
						SniperDamage.remove(p.getName());
					}
				}, 200L);
			}
		}
	}
	
	@EventHandler
	private void onZeroingInterface (PlayerItemHeldEvent e) {
		Player p = e.getPlayer();
		Location loc = p.getLocation();
		float nullPitch = p.getLocation().getPitch();
		if (!zero.contains(p.getName())) {
			return;
		}
		// Only the first slot change stores the pitch, so later scrolling keeps measuring from it.
		if (!basePitch.containsKey(p.getName())) {
			basePitch.put(p.getName(), nullPitch);
		}
		// Both branches do the same thing; an unchanged slot causes no teleport.
		if (e.getPreviousSlot() < e.getNewSlot()) {
			// Example: with a base pitch of 10 and a switch to slot 3, the pitch becomes 10 + -4.8
			// = 5.2; a lower pitch aims higher.
			loc.setPitch(basePitch.get(p.getName()) + zeroingOffsets[e.getNewSlot()]);
			// Teleporting to the same location with the new pitch is how the view angle gets
			// changed.
			p.teleport(loc);
		}
		else if (e.getPreviousSlot() > e.getNewSlot()) {
			loc.setPitch(basePitch.get(p.getName()) + zeroingOffsets[e.getNewSlot()]);
			p.teleport(loc);
		}
	}
	
	@EventHandler
	private void onWoolThrow (PlayerDropItemEvent e) {
		if (zero.contains(e.getPlayer().getName())) {
			// Keeps the wool items from leaving the inventory while it is swapped out.
			e.setCancelled(true);
		}
	}

	@EventHandler
	private void onDisconnectZero(PlayerQuitEvent e) {
		// Restores the saved inventory on quit, so the player's items are not left as wool.
		if (zero.contains(e.getPlayer().getName())) {
			zero.remove(e.getPlayer().getName());
			basePitch.remove(e.getPlayer().getName());
			if (InvSaver.containsKey(e.getPlayer().getName())) {
				e.getPlayer().getInventory().setContents(InvSaver.get(e.getPlayer().getName()));
				InvSaver.remove(e.getPlayer().getName());
			}
		}
	}
	
	/**
	 * Sets the display name only when one is given and returns the same stack it received.
	 */
	private ItemStack zeroingStacks (ItemStack Item, String name) {
		ItemMeta meta = Item.getItemMeta();
		if (name != null) {
			meta.setDisplayName(name);
		}
		Item.setItemMeta(meta);
		return Item;
	}
	
	@EventHandler
	private void onZeroPlace (BlockPlaceEvent e) {
		if (zero.contains(e.getPlayer().getName())) {
			e.setCancelled(true);
			// Resyncs the client, which may already show the wool as placed.
			e.getPlayer().updateInventory();
		}
	}
	
	@EventHandler
	private void onZeroAntiInv(InventoryClickEvent e) {
		if (zero.contains(e.getWhoClicked().getName())) {
			e.setCancelled(true);
		}
	}
}
