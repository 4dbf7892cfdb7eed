// Stand-in for WorldGuard: a box of blocks, from its lowest to its highest corner, with its flags.
package com.sk89q.worldguard.protection.regions;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldguard.protection.flags.StateFlag;
import org.bukkit.Location;
import org.bukkit.util.Vector;

public class ProtectedCuboidRegion {
	private final Vector min;
	private final Vector max;
	private final Map<StateFlag, StateFlag.State> flags = new HashMap<>();

	/**
	 * The id is dropped in this stub, whereas WorldGuard keeps it as the region's id.
	 */
	public ProtectedCuboidRegion(String id, Vector min, Vector max) {
		this.min = min;
		this.max = max;
	}

	public void setFlag(StateFlag flag, StateFlag.State value) {
		flags.put(flag, value);
	}

	public StateFlag.State getFlag(StateFlag flag) {
		return flags.get(flag);
	}

	public boolean contains(Location p) {
		return within(p.getX(), min.getX(), max.getX()) && within(p.getY(), min.getY(), max.getY())
				&& within(p.getZ(), min.getZ(), max.getZ());
	}

	private static boolean within(double value, double low, double high) {
		return Math.floor(value) >= low && Math.floor(value) <= high;
	}
}
