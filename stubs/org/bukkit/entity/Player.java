// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<String, Boolean> permissions = new HashMap<String, Boolean>();
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	private Location location;
	private boolean sneaking;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}

	public void setPermission(String permission, boolean value) {
		permissions.put(permission, value);
	}

	public boolean hasPermission(String permission) {
		return Boolean.TRUE.equals(permissions.get(permission));
	}

	/**
	 * Always appends, so effects of one type pile up and never expire; Bukkit keeps one effect per
	 * type and ends it after its duration.
	 */
	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
	}

	public List<PotionEffect> getActivePotionEffects() {
		return effects;
	}

	public void updateInventory() {
	}

	/**
	 * Ignores the transparent set and sees through air only; Bukkit sees through every listed
	 * block id.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		Location eye = getLocation().add(new Vector(0, 1.62, 0));
		Vector step = eye.getDirection().multiply(0.01);
		Block block = eye.getWorld().getBlockAt(eye);
		for (int i = 0; i < maxDistance * 100 && block.getType() == Material.AIR; i++) {
			block = eye.getWorld().getBlockAt(eye.add(step));
		}
		return block;
	}
}
