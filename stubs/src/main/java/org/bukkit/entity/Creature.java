// Stand-in for the Bukkit API: a mob (a skeleton is one of this type).
package org.bukkit.entity;

import org.bukkit.Location;

public class Creature extends LivingEntity {
	public Creature(EntityType type, Location location) {
		super(type, location);
	}
}
