// The example server console: loads QuaviLio as a server does and plays one player's typed actions.
package example;

import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;

public class Console {
	// the speed, in blocks a tick, that this server gives an arrow loosed from a bow
	public static final double ARROW_SPEED = 2;
	static final String ACTIONS = "actions: /name args..., sneak, wait N, slot N, look P, left, right, wear, shoot, drop, place, click, craft MATERIAL..., inv, quit";
	public final Server server = new Server();
	public final Player player;

	public Console(String name) throws Exception {
		server.enable();
		player = server.join(name);
		player.getInventory().setItem(0, new ItemStack(Material.BOW));
		player.setPermission("sniping.rangefinder", true);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console("Steve");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				console.act(in.nextLine().trim());
			} catch (RuntimeException e) {
				System.out.println(ACTIONS);
			}
		}
		console.server.disable();
	}

	public void act(String line) {
		String[] words = line.split(" +");
		PlayerInventory inventory = player.getInventory();
		PluginManager events = server.getPluginManager();
		if (line.startsWith("/")) {
			server.dispatch(player, line);
			return;
		}
		switch (words[0]) {
		case "sneak":
			events.callEvent(new PlayerToggleSneakEvent(player));
			player.setSneaking(!player.isSneaking());
			break;
		case "wait":
			server.getScheduler().tick(Integer.parseInt(words[1]));
			break;
		case "slot":
			PlayerItemHeldEvent held = new PlayerItemHeldEvent(player, inventory.getHeldItemSlot(), Integer.parseInt(words[1]));
			events.callEvent(held);
			if (!held.isCancelled()) {
				inventory.setHeldItemSlot(held.getNewSlot());
			}
			System.out.println("pitch " + player.getLocation().getPitch());
			break;
		case "look":
			Location location = player.getLocation();
			location.setPitch(Float.parseFloat(words[1]));
			player.teleport(location);
			break;
		case "left":
		case "right":
			events.callEvent(new PlayerInteractEvent(player, line.equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR));
			break;
		case "wear":
			inventory.setHelmet(player.getItemInHand());
			inventory.setItem(inventory.getHeldItemSlot(), null);
			break;
		case "shoot":
			Projectile arrow = new Projectile(EntityType.ARROW, player, player.getLocation().getDirection().multiply(ARROW_SPEED));
			events.callEvent(new ProjectileLaunchEvent(arrow));
			System.out.println("arrow velocity " + arrow.getVelocity());
			break;
		case "drop":
		case "place":
		case "click":
			PlayerEvent event = line.equals("drop") ? new PlayerDropItemEvent(player) : line.equals("place") ? new BlockPlaceEvent(player) : new InventoryClickEvent(player);
			events.callEvent(event);
			System.out.println(line + (event.isCancelled() ? ": cancelled" : ": done"));
			break;
		case "craft":
			ItemStack[] grid = new ItemStack[words.length - 1];
			for (int i = 1; i < words.length; i++) {
				grid[i - 1] = new ItemStack(Material.valueOf(words[i]));
			}
			ItemStack result = server.craft(grid);
			if (result != null) {
				inventory.addItem(result);
			}
			System.out.println("crafted " + describe(result));
			break;
		case "inv":
			System.out.println("held slot " + inventory.getHeldItemSlot() + ", helmet " + describe(inventory.getHelmet()));
			for (int slot = 0; slot < 36; slot++) {
				if (inventory.getItem(slot) != null) {
					System.out.println("slot " + slot + ": " + describe(inventory.getItem(slot)));
				}
			}
			break;
		case "quit":
			server.quit(player);
			break;
		default:
			System.out.println(ACTIONS);
		}
	}

	private static String describe(ItemStack item) {
		if (item == null) {
			return "nothing";
		}
		String name = item.getItemMeta().getDisplayName();
		return item.getType() + ":" + item.getData().getData() + (name == null ? "" : " \"" + name + "\"");
	}
}
