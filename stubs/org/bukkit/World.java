// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
	public Block getBlockAt(Location location) {
		Location corner = new Location(this, Math.floor(location.getX()), Math.floor(location.getY()), Math.floor(location.getZ()));
		// Fixed ground: grass below y 0, air elsewhere.
		return new Block(corner.getY() < 0 ? Material.GRASS : Material.AIR, corner);
	}
}
