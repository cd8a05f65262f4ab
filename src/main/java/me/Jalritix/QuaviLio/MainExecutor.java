/*
 * Handles the plugin's chat commands for a player sender. "sniping" and "quavilio" print an info
 * screen, or one of three help pages chosen by a single argument. "rangefinder" puts a rangefinder
 * item into the player's inventory. That item is built by createRangefinder, which the main plugin
 * class also calls for a crafting recipe result, so both routes yield the same named black leather
 * cap.
 */
package me.Jalritix.QuaviLio;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class MainExecutor implements CommandExecutor {
	
	/**
	 * Owning plugin instance handed in through the constructor.
	 */
	private QuaviLio_2 plugin;
	
	public MainExecutor(QuaviLio_2 plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The sender is cast to Player because every reply goes through p.sendMessage and the
		// rangefinder goes into p's inventory.
		Player p = (Player)sender;
		
		// Both command names lead to the same pages, and names are compared ignoring case.
		if (cmd.getName().equalsIgnoreCase("sniping") || cmd.getName().equalsIgnoreCase("quavilio")) {
			// With no arguments the general plugin information screen is shown.
			if (args.length == 0) {
				p.sendMessage(ChatColor.DARK_GREEN + "[QuaviLio] PLUGIN  INFORMATION");
				p.sendMessage(ChatColor.GOLD + "Plugin developed by Erdling88");
				p.sendMessage(ChatColor.GOLD + "Contact me on Bukkit for more Information!");
				p.sendMessage(ChatColor.GOLD + "Also check out my other plugins:");
				p.sendMessage(ChatColor.YELLOW + "> WurmBarbeque");
				
				return true;
			}
			// Exactly one argument picks a page, ignoring case, so "/sniping Dev" shows the
			// developer page. With two or more arguments nothing here matches, so control falls
			// through to the rangefinder check and then to return false.
			if (args.length == 1) {
				//general help page:
				if (args[0].equalsIgnoreCase("info")) {
					p.sendMessage(ChatColor.DARK_GREEN + "[QuaviLio] HELP PAGE - GENERAL");
					p.sendMessage(ChatColor.GOLD + "QuaviLio transforms your classic bows to sniper rifles!");
					p.sendMessage(ChatColor.YELLOW + "> Simply take a bow into your hand and sneak for 3 secs.");
					p.sendMessage(ChatColor.YELLOW + "> The Zeroing Interface will load up");
					p.sendMessage(ChatColor.YELLOW + "> If you want to use a rangefinder, view /sniping rangefinder");
					p.sendMessage(ChatColor.YELLOW + "> Set your sniping range by scrolling through the colors"); 
					p.sendMessage(ChatColor.YELLOW + "> When done with setting the distance simply leftclick");
					p.sendMessage(ChatColor.YELLOW + "> The perfect arrow angle is now set up so...");
					p.sendMessage(ChatColor.YELLOW + "> DO NOT CHANGE YOUR VIEW ANGLE AGAIN!");
					p.sendMessage(ChatColor.YELLOW + "> Load an arrow, double check the distance and launch it :)");
					
					return true;
				}
				//contact page:
				if (args[0].equalsIgnoreCase("dev")) {
					p.sendMessage(ChatColor.DARK_GREEN + "[Erdling] DEVELOPER  INFORMATION");
					p.sendMessage(ChatColor.GOLD + "Erdling88 is developing bukkit plugins since 2012");
					p.sendMessage(ChatColor.GOLD + "Most of these have funny or usefull purposes");
					p.sendMessage(ChatColor.GOLD + "or are beeing scripted for my own Server 'FarMine'");
					p.sendMessage(ChatColor.GOLD + "A highly-developed PVP Team CTF & Deathmatch Server!");
					p.sendMessage(ChatColor.GOLD + "Contact me on the bukkit forums for further information");
					return true;
				}
				//rangefinder help page:
				if (args[0].equalsIgnoreCase("rangefinder")) {
					p.sendMessage(ChatColor.DARK_GREEN + "[QuaviLio] HELP PAGE - RANGEFINDER");
					p.sendMessage(ChatColor.GOLD + "The Rangefinder allows you to find the distance to your target!");
					p.sendMessage(ChatColor.YELLOW + "> Type /rangefinder to recieve a rangefinder!");
					p.sendMessage(ChatColor.YELLOW + "> Note that it differs from a standart leather cap");
					p.sendMessage(ChatColor.YELLOW + "> You can use the rangefinder while being in the zero-menu");
					p.sendMessage(ChatColor.YELLOW + "> By right-clicking, you will get the distance to the target block");
					p.sendMessage(ChatColor.YELLOW + "> !!! The rangefinder CAN'T find entities directly so try");
					p.sendMessage(ChatColor.YELLOW + "  getting the block below the target entity");
					p.sendMessage(ChatColor.YELLOW + "> When you're done, right click to get the distance");
					p.sendMessage(ChatColor.YELLOW + "> It will be posted in the chat");
					p.sendMessage(ChatColor.YELLOW + "> !!! NOW move your crosshair back to the npcs body and go on");
					p.sendMessage(ChatColor.YELLOW + "> You can now zero to the target's block level as usual");
					return true;
				}
				else {
					p.sendMessage(ChatColor.RED + "View '/sniping info' for further help!");
					return true;
				}
			}
		}
		
		// Any arguments given to this command are ignored.
		if (cmd.getName().equalsIgnoreCase("rangefinder")) {
			p.getInventory().addItem(createRangefinder());
			p.sendMessage(ChatColor.GOLD + "Rangefinder has been added to your inventory!");
			return true;
		}
		
		// Returning false makes the server reply with the command's usage text from the plugin
		// description.
		return false;
	}
	
	/**
	 * Builds a new one-item leather helmet on each call. The gold name, black dye and single
	 * "Sniping-Equipment" lore line are what set it apart from a standard leather cap. The cast to
	 * LeatherArmorMeta holds because the material is LEATHER_HELMET.
	 */
	public ItemStack createRangefinder() {
		ItemStack is = new ItemStack(Material.LEATHER_HELMET, 1);
		LeatherArmorMeta im = (LeatherArmorMeta)is.getItemMeta();
		List<String> lo = new ArrayList<String>();
		lo.add(ChatColor.GREEN + "Sniping-Equipment");
		im.setDisplayName(ChatColor.GOLD + "RANGEFINDER");
		im.setColor(Color.BLACK);
		im.setLore(lo);
		// getItemMeta returns a copy, so the edits made on im reach the stack only when it is
		// written back here.
		is.setItemMeta(im);
		return is;
	}
}
