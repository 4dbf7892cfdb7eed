// Stand-in for the Bukkit API: the item types that the default config and the tests name.
package org.bukkit;

public enum Material {
	AIR, BOW, IRON_SWORD, DIAMOND_SWORD, IRON_HELMET
}
