// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, GRASS, BOW, WOOL, DIAMOND, REDSTONE_TORCH_ON, EMERALD, LEATHER_HELMET
}
