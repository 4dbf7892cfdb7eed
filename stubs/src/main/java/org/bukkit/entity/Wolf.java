// Stand-in for the Bukkit API: a wolf, tamed once it has an owner.
package org.bukkit.entity;

import org.bukkit.Location;

public class Wolf extends Creature implements Tameable {
	private AnimalTamer owner;

	public Wolf(Location location) {
		super(EntityType.WOLF, location);
	}

	@Override
	public boolean isTamed() {
		return owner != null;
	}

	@Override
	public AnimalTamer getOwner() {
		return owner;
	}

	public void setOwner(AnimalTamer owner) {
		this.owner = owner;
	}
}
