// Stand-in for the Bukkit API: a zombie, adult or baby; a baby's eyes are 0.81 lower.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends Creature {
	private final boolean baby;

	public Zombie(Location location, boolean baby) {
		super(EntityType.ZOMBIE, location);
		this.baby = baby;
	}

	public boolean isBaby() {
		return baby;
	}

	@Override
	public double getEyeHeight() {
		return baby ? super.getEyeHeight() - 0.81 : super.getEyeHeight();
	}
}
