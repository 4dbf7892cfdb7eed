// Stand-in for the Bukkit API: a plugin, as the plugin manager holds it.
package org.bukkit.plugin;

public interface Plugin {
	String getName();

	void onEnable();

	void onDisable();
}
