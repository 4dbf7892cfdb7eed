// Stand-in for the Bukkit API: the effect types that the default config and the tests name.
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW, CONFUSION, BLINDNESS, WEAKNESS;

	/** The type of that name, in any case, or null. */
	public static PotionEffectType getByName(String name) {
		for (PotionEffectType type : values()) {
			if (type.name().equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}
}
