/*
 * Checks that AimedHit leaves damage untouched where WorldGuard or GriefPrevention forbid the
 * fight. Each case enables one of these plugins, sets its switches, regions or claims, and then
 * compares hits. A hit that AimedHit scales gives 9.0 on a head aim, and a blocked one keeps the
 * base 6.0.
 */
package me.lanletor.mc.aimedhit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;
import me.ryanhamshire.GriefPrevention.PlayerData;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class ProtectionTest extends ServerTest {
	private final Player steve = player("Steve", world, 0, HEAD);
	/**
	 * Standing at x 2, so Steve's head aim from x 0 reaches Alex's head.
	 */
	private final Player alex = player("Alex", world, 2, HEAD);

	@Test
	void worldGuardDeniesPvPInsideARegion() throws Exception {
		WorldGuardPlugin worldGuard = (WorldGuardPlugin) enable("WorldGuard", WorldGuardPlugin.class);
		ProtectedCuboidRegion arena = new ProtectedCuboidRegion("arena", new Vector(-5, 0, -5), new Vector(5, 255, 5));
		arena.setFlag(DefaultFlag.PVP, StateFlag.State.DENY);
		worldGuard.getRegionManager(world).addRegion(arena);
		config("General.Debug", true);
		steve.permissions.add("aimedhit.admin");
		// Both players are inside the region from -5 to 5 that denies PvP.
		assertEquals(6.0, hit(steve, alex));
		assertEquals("\u00A78[AimedHit]Debug: PvP not enabled (WorldGuard or GriefPrevention)!", steve.messages.get(0));
		// At x 10 and 12, both are outside the region, so the hit is scaled.
		assertEquals(9.0, hit(player("Steve", world, 10, HEAD), player("Alex", world, 12, HEAD)));
	}

	@Test
	void griefPreventionProtectsCreaturesInAnotherPlayersClaim() throws Exception {
		GriefPrevention gp = (GriefPrevention) enable("GriefPrevention", GriefPrevention.class);
		gp.config_claims_protectCreatures = true;
		Player owner = player("Alex", world, 0, HEAD);
		gp.dataStore.addClaim(claim(owner, 0, 5));
		Zombie zombie = new Zombie(at(2), false);
		// The zombie stands in Alex's claim, from x 0 to 5, so only Alex may hurt it.
		assertEquals(6.0, hit(steve, zombie));
		assertEquals(9.0, hit(owner, zombie));
	}

	@Test
	void griefPreventionProtectsFreshSpawns() throws Exception {
		GriefPrevention gp = (GriefPrevention) enable("GriefPrevention", GriefPrevention.class);
		gp.config_pvp_protectFreshSpawns = true;
		// Fresh-spawn protection alone changes nothing until a player is marked immune.
		assertEquals(9.0, hit(steve, alex));
		gp.dataStore.getPlayerData(steve.getUniqueId()).pvpImmune = true;
		// An immune attacker is blocked, and so is an immune target below.
		assertEquals(6.0, hit(steve, alex));
		gp.dataStore.getPlayerData(steve.getUniqueId()).pvpImmune = false;
		gp.dataStore.getPlayerData(alex.getUniqueId()).pvpImmune = true;
		assertEquals(6.0, hit(steve, alex));
	}

	@Test
	void griefPreventionForbidsCombatInClaimsButNotForFightersOrAdmins() throws Exception {
		GriefPrevention gp = (GriefPrevention) enable("GriefPrevention", GriefPrevention.class);
		gp.config_pvp_noCombatInPlayerLandClaims = true;
		gp.dataStore.addClaim(claim(steve, 2, 5));
		// Alex at x 2 stands in Steve's claim, which covers x 2 up to 6.
		assertEquals(6.0, hit(steve, alex));
		PlayerData alexData = gp.dataStore.getPlayerData(alex.getUniqueId());
		// Being in PvP combat within the last 15 seconds lets the hit through even inside the
		// claim.
		alexData.lastPvpTimestamp = System.currentTimeMillis();
		assertEquals(9.0, hit(steve, alex));
		alexData.lastPvpTimestamp = 0;
		gp.dataStore.getPlayerData(steve.getUniqueId()).ignoreClaims = true;
		// Claim rules don't stop an attacker who ignores claims.
		assertEquals(9.0, hit(steve, alex));
		// The target at x 6 is just past the claim, but the attacker at x 4 is inside it, which is
		// enough to block the hit.
		assertEquals(6.0, hit(player("Alex", world, 4, HEAD), player("Steve", world, 6, HEAD)));

		// Both claims have no owner, so each counts as an admin claim, the subdivision through its
		// parent.
		Claim admin = claim(null, 20, 30);
		Claim subdivision = claim(null, 25, 30);
		subdivision.parent = admin;
		admin.children.add(subdivision);
		gp.dataStore.addClaim(admin);
		gp.config_pvp_noCombatInPlayerLandClaims = false;
		gp.config_pvp_noCombatInAdminLandClaims = true;
		// x 20 lies in the admin claim but not in its subdivision, so admin land rules block the
		// hit.
		assertEquals(6.0, hit(player("Alex", world, 10, HEAD), player("Steve", world, 20, HEAD)));
		// x 25 resolves to the subdivision, which is only covered once its own switch is set.
		assertEquals(9.0, hit(player("Alex", world, 10, HEAD), player("Steve", world, 25, HEAD)));
		gp.config_pvp_noCombatInAdminSubdivisions = true;
		assertEquals(6.0, hit(player("Alex", world, 10, HEAD), player("Steve", world, 25, HEAD)));
	}

	@Test
	void griefPreventionLetsAnOwnerHurtTheirPetAndOthersOnlyWherePvPIsOn() throws Exception {
		GriefPrevention gp = (GriefPrevention) enable("GriefPrevention", GriefPrevention.class);
		gp.config_claims_protectCreatures = true;
		// Wolves must be listed in the Entities section before AimedHit touches their damage.
		config("Entities.WOLF", "0.6,0.35,0.15");
		Wolf wolf = new Wolf(at(2));
		wolf.setOwner(steve);
		// An owner may hurt their own pet even with creatures protected.
		assertEquals(9.0, hit(steve, wolf));
		assertEquals(9.0, hit(player("Alex", world, 0, HEAD), wolf));
		World peaceful = new World("peaceful", false);
		Wolf pet = new Wolf(new Location(peaceful, 2, 64, 0, 90, 0));
		pet.setOwner(steve);
		// In the peaceful world, created with false where the others use true, another player's
		// hit on the pet stays 6.0.
		assertEquals(6.0, hit(player("Alex", peaceful, 0, HEAD), pet));
	}

	/** A claim over the blocks x to the block to, z -5 to 5. */
	private Claim claim(Player owner, double x, double to) {
		// The lesser corner sits at height 0, so players standing at 64 are inside.
		return new Claim(new Location(world, x, 0, -5, 0, 0), new Location(world, to, 0, 5, 0, 0), owner == null ? null : owner.getUniqueId());
	}
}
