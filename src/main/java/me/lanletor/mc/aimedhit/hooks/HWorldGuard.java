/*
 * Finds the WorldGuard plugin on the server and checks whether the PvP flag is denied at a
 * location.
 */
package me.lanletor.mc.aimedhit.hooks;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public final class HWorldGuard {

	public static WorldGuardPlugin getWorldGuard() {
		Plugin worldguard;
		worldguard = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
		// Null when WorldGuard is absent or is not the expected plugin class.
		if (worldguard == null || !(worldguard instanceof WorldGuardPlugin)) {
			return null;
		}

		return (WorldGuardPlugin) worldguard;
	}

	private static Boolean isPvPFlagged(Location p) {
		if (getWorldGuard() == null) {
			return false;
		}

		// Queries with no subject; any state other than DENY, including unset, gives false.
		if (getWorldGuard().getRegionManager(p.getWorld()).getApplicableRegions(p)
				.queryState(null, DefaultFlag.PVP) == StateFlag.State.DENY) {
			return true;
		} else {
			return false;
		}
	}
}
