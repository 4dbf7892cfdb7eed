// Stand-in for the Bukkit API: the entity types that the plugin and the tests use, with their eye heights.
package org.bukkit.entity;

public enum EntityType {
	PLAYER(1.62), ZOMBIE(1.74), SKELETON(1.74), WOLF(0.68), ARROW(0.13);

	final double eyeHeight;

	EntityType(double eyeHeight) {
		this.eyeHeight = eyeHeight;
	}
}
