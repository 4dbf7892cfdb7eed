// Stand-in for GriefPrevention: the plugin, its switches (all off until a run sets them) and its claims.
package me.ryanhamshire.GriefPrevention;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class GriefPrevention extends JavaPlugin {
	public static GriefPrevention instance;
	public final DataStore dataStore = new DataStore();
	public final Set<World> worldsWithoutClaims = new HashSet<>();
	public boolean config_pvp_protectFreshSpawns;
	public boolean config_pvp_noCombatInPlayerLandClaims;
	public boolean config_pvp_noCombatInAdminLandClaims;
	public boolean config_pvp_noCombatInAdminSubdivisions;
	public boolean config_pvp_protectPets;
	public boolean config_claims_protectCreatures;

	@Override
	public void onEnable() {
		instance = this;
	}

	@Override
	public void onDisable() {
		instance = null;
	}

	/**
	 * This stub answers only the world's PvP switch, whereas GriefPrevention first consults its
	 * per-world PvP config.
	 */
	public boolean pvpRulesApply(World world) {
		return world.getPVP();
	}

	public boolean claimsEnabledForWorld(World world) {
		return !worldsWithoutClaims.contains(world);
	}
}
