/*
 * Plugin entry point: on enable it stores itself in a static field, builds the configuration,
 * loads it, then registers the damage listener and the aimedhit command executor. If configuration
 * setup throws, the plugin logs the error, disables itself and returns before anything is
 * registered.
 */
package me.lanletor.mc.aimedhit;

import java.util.logging.Logger;

import me.lanletor.mc.aimedhit.commands.CmdAimedHit;
import me.lanletor.mc.aimedhit.listeners.OnLivingEntityDamage;
import me.lanletor.mc.aimedhit.utils.Properties;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class AimedHit extends JavaPlugin {
	public final Logger MainLogger = getLogger();
	public static AimedHit instance;
	public static Properties properties;

	@Override
	public void onEnable() {
		instance = this;
		MainLogger.info("Starting on " + getServer().getVersion());

		try {
			new Properties();
		} catch (UnsupportedOperationException e) {
			MainLogger.severe(e.getMessage());
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		} catch (RuntimeException e) {
			MainLogger.severe(e.getMessage());
			e.printStackTrace();
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		} catch (Exception e) {
			MainLogger.severe("Errors during configuration loading! Please check your configuration file! Disabling plugin ... ");
			e.printStackTrace();
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		properties.load(this);

		Bukkit.getPluginManager().registerEvents(new OnLivingEntityDamage(), instance);
		getCommand("aimedhit").setExecutor(new CmdAimedHit(this));

		MainLogger.info("Enabled!");
	}

	@Override
	public void onDisable() {
		MainLogger.info("Disabled!");
	}
}
