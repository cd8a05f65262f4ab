// Stand-in for the Bukkit API and the Minecraft server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<ShapelessRecipe> recipes = new ArrayList<ShapelessRecipe>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private JavaPlugin plugin;

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public void addRecipe(ShapelessRecipe recipe) {
		recipes.add(recipe);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public void enable() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for (String name : declared.keySet()) {
			commands.put(name, new PluginCommand(name, declared.get(name).get("usage")));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this);
		plugin.onEnable();
	}

	public void disable() {
		// Only calls onDisable, so listeners stay registered and tasks stay scheduled; Bukkit
		// cancels a disabled plugin's tasks and unregisters its listeners.
		plugin.onDisable();
	}

	public Player join(String name) {
		Player player = new Player(name, new Location(world, 0, 0, 0));
		players.put(name, player);
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName());
	}

	public void dispatch(Player player, String line) {
		String[] words = line.substring(1).split(" +");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			player.sendMessage("Unknown command.");
		} else if (!command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			player.sendMessage(command.getUsage());
		}
	}

	public ItemStack craft(ItemStack... grid) {
		recipes:
		for (ShapelessRecipe recipe : recipes) {
			List<MaterialData> left = recipe.getIngredientList();
			for (ItemStack item : grid) {
				MaterialData data = item.getData();
				if (!left.remove(data) && !left.remove(new MaterialData(data.getItemType(), (byte) -1))) {
					continue recipes;
				}
			}
			if (left.isEmpty()) {
				return recipe.getResult();
			}
		}
		return null;
	}
}
