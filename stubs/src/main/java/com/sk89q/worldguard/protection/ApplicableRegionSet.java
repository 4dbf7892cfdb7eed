// Stand-in for WorldGuard: the regions that apply at a point, and the state of their flags there.
package com.sk89q.worldguard.protection;

import java.util.List;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

public class ApplicableRegionSet {
	private final List<ProtectedCuboidRegion> regions;

	public ApplicableRegionSet(List<ProtectedCuboidRegion> regions) {
		this.regions = regions;
	}

	/** DENY when a region denies one of the flags, ALLOW when one allows it, else null. */
	public StateFlag.State queryState(Object subject, StateFlag... flags) {
		StateFlag.State state = null;
		for (ProtectedCuboidRegion region : regions) {
			for (StateFlag flag : flags) {
				StateFlag.State value = region.getFlag(flag);
				if (value == StateFlag.State.DENY) {
					return value;
				}
				if (value != null) {
					state = value;
				}
			}
		}
		return state;
	}
}
