// Stand-in for the Bukkit API: a world, with its name and whether PvP is on.
package org.bukkit;

public class World {
	private final String name;
	private final boolean pvp;

	public World(String name, boolean pvp) {
		this.name = name;
		this.pvp = pvp;
	}

	public String getName() {
		return name;
	}

	public boolean getPVP() {
		return pvp;
	}
}
