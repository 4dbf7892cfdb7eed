// Stand-in for the Bukkit API: what an entity holds and wears; the main hand is AIR when empty.
package org.bukkit.inventory;

import org.bukkit.Material;

public class EntityEquipment {
	private final ItemStack itemInMainHand = new ItemStack(Material.AIR);
	private ItemStack helmet;

	public ItemStack getItemInMainHand() {
		return itemInMainHand;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack item) {
		helmet = item;
	}
}
