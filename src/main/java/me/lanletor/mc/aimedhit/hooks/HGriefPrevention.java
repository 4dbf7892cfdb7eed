package me.lanletor.mc.aimedhit.hooks;

import java.util.UUID;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;
import me.ryanhamshire.GriefPrevention.PlayerData;

import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Tameable;

public final class HGriefPrevention {
	public static boolean isGPAllowed(Player p1, Player p2) {
		try {
			GriefPrevention gp = GriefPrevention.instance;

			if (gp == null) {
				return true;
			}

			if (!gp.pvpRulesApply(p1.getWorld()))
				return true;

			if (p1 == p2) // non-pvp damage, always allowed
				return true;

			// so, it's pvp between two players.

			// FEATURE: prevent pvp against freshly spawned players,
			// to prevent spawn camping
			PlayerData defenderData = gp.dataStore.getPlayerData(p2.getUniqueId());
			PlayerData attackerData = gp.dataStore.getPlayerData(p1.getUniqueId());
			if (gp.config_pvp_protectFreshSpawns && (defenderData.pvpImmune || attackerData.pvpImmune)) {
				return false;
			}

			// FEATURE: prevent players from engaging one another in
			// PvP combat inside land claims (when it's disabled)
			if (gp.config_pvp_noCombatInPlayerLandClaims || gp.config_pvp_noCombatInAdminLandClaims) {
				// an attacker standing in a protected claim may not attack
				Claim attackerClaim = gp.dataStore.getClaimAt(p1.getLocation(), false, attackerData.lastClaim);
				if (attackerData.ignoreClaims)
					return true;
				if (attackerClaim != null && !attackerData.inPvpCombat()) {
					if (attackerClaim.isAdminClaim() && attackerClaim.parent == null
							&& gp.config_pvp_noCombatInAdminLandClaims) {
						return false;
					} else if (attackerClaim.isAdminClaim() && attackerClaim.parent != null
							&& gp.config_pvp_noCombatInAdminSubdivisions) {
						return false;
					} else
						if (!attackerClaim.isAdminClaim() && gp.config_pvp_noCombatInPlayerLandClaims) {
							return false;
						}
				}

				Claim defenderClaim = gp.dataStore.getClaimAt(p2.getLocation(), false, defenderData.lastClaim);
				if (defenderClaim != null && !defenderData.inPvpCombat()) // a defender already in combat is not protected
				{
					if (defenderClaim.isAdminClaim() && defenderClaim.parent == null
							&& gp.config_pvp_noCombatInAdminLandClaims) {
						return false;
					} else if (defenderClaim.isAdminClaim() && defenderClaim.parent != null
							&& gp.config_pvp_noCombatInAdminSubdivisions) {
						return false;
					} else if (!defenderClaim.isAdminClaim() && gp.config_pvp_noCombatInPlayerLandClaims) {
						return false;
					}
				}
			} else {
				return true;
			}
		} catch (Throwable t) {
			return true;
		}
		return true;
	}

	public static boolean isGPAllowed(Player p1, Entity p2) {
		try {
			GriefPrevention gp = GriefPrevention.instance;

			if (gp == null) {
				return true;
			}

			if (!gp.claimsEnabledForWorld(p2.getWorld()))
				return true;
			if (!(p2 instanceof Creature) || !gp.config_claims_protectCreatures) {
				return true;
			}
			if (p2 instanceof Tameable) {
				Tameable beast = (Tameable) p2;
				if (beast.isTamed() && beast.getOwner() != null) {
					UUID ownerID = beast.getOwner().getUniqueId();
					if (p1.getUniqueId().equals(ownerID)) {
						return true;
					} else
					{
						PlayerData attackerData = gp.dataStore.getPlayerData(p1.getUniqueId());
						if (attackerData.ignoreClaims) // some admin-namely players with the "ignore claims" permission-may override PvP rules here
							return true;
						if (GriefPrevention.instance.pvpRulesApply(p2.getLocation().getWorld())) // so if we're in a PvP world...
						{
							// pets are attackable here, except by a pvp-immune attacker
							if (!GriefPrevention.instance.config_pvp_protectPets
									|| p2.getType() == EntityType.WOLF) {
								if (attackerData.pvpImmune) {
									return false;
								}
							} else {
								return false;
							}
						} else {
							return false;
						}
					}
				}

			}

			PlayerData playerData = gp.dataStore.getPlayerData(p1.getUniqueId());
			Claim claim = gp.dataStore.getClaimAt(p2.getLocation(), false, playerData.lastClaim);

			// if it's a claimed animal, apply special rules
			if (claim != null && (!p2.getWorld().getPVP() || p2.getType() != EntityType.WOLF)) {
				String noAccessReason = claim.allowContainers(p1);
				if (noAccessReason != null) { // if not allowed to kill livestock
					return false;
				}
			}
		} catch (Throwable t) {
			return true;
		}
		return true;
	}
}
