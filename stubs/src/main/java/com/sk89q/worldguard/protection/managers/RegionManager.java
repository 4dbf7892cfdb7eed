// Stand-in for WorldGuard: the regions of one world.
package com.sk89q.worldguard.protection.managers;

import java.util.ArrayList;
import java.util.List;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import org.bukkit.Location;

public class RegionManager {
	private final List<ProtectedCuboidRegion> regions = new ArrayList<>();

	/**
	 * Every region is kept, even under a repeated id; WorldGuard replaces a region with the same
	 * id.
	 */
	public void addRegion(ProtectedCuboidRegion region) {
		regions.add(region);
	}

	/** The regions that contain the point. */
	public ApplicableRegionSet getApplicableRegions(Location location) {
		List<ProtectedCuboidRegion> applicable = new ArrayList<>();
		for (ProtectedCuboidRegion region : regions) {
			if (region.contains(location)) {
				applicable.add(region);
			}
		}
		return new ApplicableRegionSet(applicable);
	}
}
