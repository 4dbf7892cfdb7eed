// Stand-in for the Bukkit API: a living entity with equipment, eyes and the potion effects it receives.
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {
	private final EntityEquipment equipment = new EntityEquipment();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public double getEyeHeight() {
		return getType().eyeHeight;
	}

	public Location getEyeLocation() {
		return getLocation().add(new Vector(0, getEyeHeight(), 0));
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	/** Adds the effect; one of the same type already present is replaced only when forced. */
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (force || !effects.containsKey(effect.getType())) {
			effects.put(effect.getType(), effect);
		}
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}
}
