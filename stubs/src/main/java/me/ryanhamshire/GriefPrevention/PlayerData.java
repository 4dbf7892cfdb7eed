// Stand-in for GriefPrevention: what it knows of one player.
package me.ryanhamshire.GriefPrevention;

public class PlayerData {
	public boolean pvpImmune;
	public boolean ignoreClaims;
	public Claim lastClaim;
	public long lastPvpTimestamp;

	/** In combat for 15 seconds after the last PvP hit. */
	public boolean inPvpCombat() {
		return lastPvpTimestamp != 0 && System.currentTimeMillis() - lastPvpTimestamp < 15000;
	}
}
