/*
 * Plugin entry point that wires everything up on enable: one MainExecutor serves all three
 * commands, the bow and rangefinder listeners get a reference to the plugin, and two shapeless
 * recipes chain an emerald "laser compound" into the rangefinder. On disable it walks SniperBow's
 * static zero list and, for each player name, sets that player's inventory to the contents stored
 * under the same name in SniperBow.InvSaver.
 */
package me.Jalritix.QuaviLio;

import QuaviLio.Listeners.SniperBow;
import QuaviLio.Listeners.SniperRangefinder;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class QuaviLio_2 extends JavaPlugin{
	private MainExecutor exec = new MainExecutor(this);
	
	public void onEnable() {
		// A new executor replaces the one from the field initializer, and loadExecutor must run
		// after this line so that all three commands share this instance.
		exec = new MainExecutor(this);
		loadExecutor();
		
		new SniperBow(this);
		new SniperRangefinder(this);

		System.out.println(ChatColor.GREEN + "[QuaviLio] Plugin by Erdling88");
		System.out.println(ChatColor.GREEN + "[QuaviLio] Plugin activated");
		
		loadRangefinderRecipe();
	}
	
	public void onDisable() {
		if (!SniperBow.zero.isEmpty()) {
			for (int x = 0; x < SniperBow.zero.size(); x++) {
				String pname = SniperBow.zero.get(x);
				ItemStack[] pitems = SniperBow.InvSaver.get(pname);
				getServer().getPlayer(pname).getInventory().setContents(pitems);
				System.out.println(ChatColor.GREEN + pname + "'s Zeroing Interface closed!");
			}
		}
		System.out.println(ChatColor.GREEN + "[QuaviLio] Plugin deactivated");
	}
	
	private void loadExecutor() {
		getCommand("quavilio").setExecutor(exec);
		getCommand("sniping").setExecutor(exec);
		getCommand("rangefinder").setExecutor(exec);
	}
	
	private void loadRangefinderRecipe() {
		// A diamond plus a redstone torch crafts the gold-named emerald.
		ShapelessRecipe laser = new ShapelessRecipe(createLaser());
		laser.addIngredient(Material.DIAMOND);
		laser.addIngredient(Material.REDSTONE_TORCH_ON);
		getServer().addRecipe(laser);
		
		ShapelessRecipe rangefinder = new ShapelessRecipe(exec.createRangefinder());
		// Shapeless ingredients are matched by material data, not by item meta, so this ingredient
		// is keyed to the emerald material rather than to the display name.
		rangefinder.addIngredient(createLaser().getData());
		rangefinder.addIngredient(Material.LEATHER_HELMET);
		getServer().addRecipe(rangefinder);
		
	}
	
	/**
	 * Returns a new emerald stack named LASER COMPOUND on each call.
	 */
	private ItemStack createLaser() {
		ItemStack is = new ItemStack(Material.EMERALD);
		ItemMeta meta = is.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD + "LASER COMPOUND");
		is.setItemMeta(meta);
		return is;
	}
}
