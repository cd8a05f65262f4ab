/*
 * Reports the horizontal distance to the block the player is looking at, for players in
 * SniperBow's zeroing mode who wear a helmet named as the rangefinder and have the
 * sniping.rangefinder permission. After a reading, it briefly applies a strong slowness effect.
 */
package QuaviLio.Listeners;

import me.Jalritix.QuaviLio.QuaviLio_2;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SniperRangefinder implements Listener {
		private QuaviLio_2 plugin;
		public SniperRangefinder(QuaviLio_2 plugin) {
			this.plugin = plugin;
			this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
		}
		
		@EventHandler
		private void onPlayerWantDistance(PlayerInteractEvent e) {
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				Player p = e.getPlayer();
				if (SniperBow.zero.contains(p.getName())) {
					// The comparison includes the gold colour code, ignoring only letter case.
					if (p.getInventory().getHelmet() != null && (ChatColor.GOLD + "RANGEFINDER").equalsIgnoreCase(p.getInventory().getHelmet().getItemMeta().getDisplayName())) {
						if (p.hasPermission("sniping.rangefinder")) {
							// A null set makes only air see-through, and the search stops at 150
							// blocks, so an air result means nothing solid was hit in range.
							Block b = p.getTargetBlock(null, 150);
							if (b.getType() == Material.AIR) {
								p.sendMessage(ChatColor.RED + "[RANGEFINDER]Block out of sight!");
							}
							else {
							World world = p.getLocation().getWorld();
							// Horizontal distance: both points projected to y = 0
							Location downTarget = new Location(world, b.getLocation().getX(), 0, b.getLocation().getZ());
							Location downPlayer = new Location(world, p.getLocation().getX(), 0, p.getLocation().getZ());
							// Height is ignored and the distance is truncated; for example, the
							// player at x 0, z 0 and the block at x 3, z 4 gives 5.
							int distNull = (int) downPlayer.distance(downTarget);
							p.sendMessage(ChatColor.DARK_GREEN + "[RANGEFINDER]" + ChatColor.GOLD + " Block Distance: " + ChatColor.YELLOW + distNull);
							// Slowness lasts 35 ticks at amplifier 10.
							p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 35, 10));
							}
						}
					}
				}
			}
		}
}
