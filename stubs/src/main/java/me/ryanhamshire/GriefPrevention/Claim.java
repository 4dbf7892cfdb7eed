// Stand-in for GriefPrevention: a claimed area from its lesser to its greater corner, from the lesser
// corner's height up; an admin claim has no owner, and a subdivision has a parent.
package me.ryanhamshire.GriefPrevention;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Claim {
	public Claim parent;
	public final List<Claim> children = new ArrayList<>();
	public final Set<UUID> containerTrust = new HashSet<>();
	private final Location lesser;
	private final Location greater;
	private final UUID ownerID;

	public Claim(Location lesser, Location greater, UUID ownerID) {
		this.lesser = lesser;
		this.greater = greater;
		this.ownerID = ownerID;
	}

	public boolean isAdminClaim() {
		return parent != null ? parent.isAdminClaim() : ownerID == null;
	}

	boolean contains(Location p, boolean ignoreHeight) {
		return p.getWorld() == lesser.getWorld() && (ignoreHeight || p.getY() >= lesser.getY())
				&& p.getX() >= lesser.getX() && p.getX() < greater.getX() + 1 && p.getZ() >= lesser.getZ() && p.getZ() < greater.getZ() + 1;
	}

	/** Null for the owner or a player trusted with containers here or in the parent, else the reason. */
	public String allowContainers(Player player) {
		if (player.getUniqueId().equals(ownerID) || containerTrust.contains(player.getUniqueId())) {
			return null;
		}
		return parent != null ? parent.allowContainers(player) : "You don't have permission to use containers here.";
	}
}
