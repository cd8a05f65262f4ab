// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Projectile {
	private final EntityType type;
	private final Player shooter;
	private Vector velocity;

	public Projectile(EntityType type, Player shooter, Vector velocity) {
		this.type = type;
		this.shooter = shooter;
		this.velocity = velocity;
	}

	public EntityType getType() {
		return type;
	}

	public Player getShooter() {
		return shooter;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
}
