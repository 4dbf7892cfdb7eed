// Stand-in for the Bukkit API: an animal that can be tamed.
package org.bukkit.entity;

public interface Tameable {
	boolean isTamed();

	AnimalTamer getOwner();
}
