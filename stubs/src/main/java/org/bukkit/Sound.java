// Stand-in for the Bukkit API: the sounds that the default config and the tests name.
package org.bukkit;

public enum Sound {
	ENTITY_ARROW_HIT_PLAYER
}
