// Stand-in for the Bukkit API and the server's player: it keeps the sounds it hears and what its
// action bar shows, and its handle leads to the stand-in server internals.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_11_R1.EntityPlayer;
import org.bukkit.Location;
import org.bukkit.Sound;

public class Player extends LivingEntity implements AnimalTamer {
	public final List<Sound> sounds = new ArrayList<>();
	public String actionBar;
	private final String name;
	private final EntityPlayer handle = new EntityPlayer(this);

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
