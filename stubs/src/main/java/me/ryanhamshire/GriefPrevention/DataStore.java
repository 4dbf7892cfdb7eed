// Stand-in for GriefPrevention: the players' data and the claims, kept in memory.
package me.ryanhamshire.GriefPrevention;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;

public class DataStore {
	private final Map<UUID, PlayerData> playerData = new HashMap<>();
	private final List<Claim> claims = new ArrayList<>();

	public PlayerData getPlayerData(UUID playerID) {
		return playerData.computeIfAbsent(playerID, id -> new PlayerData());
	}

	public void addClaim(Claim claim) {
		claims.add(claim);
	}

	/** The innermost claim that contains the point: a subdivision before its parent. */
	public Claim getClaimAt(Location location, boolean ignoreHeight, Claim cachedClaim) {
		for (Claim claim : claims) {
			if (claim.contains(location, ignoreHeight)) {
				for (Claim child : claim.children) {
					if (child.contains(location, ignoreHeight)) {
						return child;
					}
				}
				return claim;
			}
		}
		return null;
	}
}
