/*
 * Handles the aimedhit command's reload and debug subcommands, both gated on the aimedhit.admin
 * permission for players and acting on the plugin's shared static properties.
 */
package me.lanletor.mc.aimedhit.commands;

import me.lanletor.mc.aimedhit.AimedHit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class CmdAimedHit implements CommandExecutor {

	private final AimedHit plugin;

	public CmdAimedHit(AimedHit plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String cmd = command.getName();

		// Only the first argument is checked, so extra arguments are ignored; console and other
		// non-player senders skip the permission check.
		if (cmd.equals("aimedhit") && args.length > 0 && args[0].equals("reload")) {
			if (sender instanceof Player) {
				if (!sender.hasPermission("aimedhit.admin")) {
					sender.sendMessage(ChatColor.RED + "[AimedHit] You don't have permissions to do this.");
					return true;
				}
			}
			// The config file is reread before properties load from it, so load sees the new
			// values.
			plugin.reloadConfig();
			AimedHit.properties.load(plugin);

			sender.sendMessage(ChatColor.GREEN + "[AimedHit] Configuration reloaded.");

			return true;
		}

		if (cmd.equals("aimedhit") && args.length > 0 && args[0].equals("debug")) {
			if (sender instanceof Player) {
				if (!sender.hasPermission("aimedhit.admin")) {
					sender.sendMessage(ChatColor.RED + "[AimedHit] You don't have permissions to do this.");
					return true;
				}
			}
			AimedHit.properties.bDebug = !AimedHit.properties.bDebug;
			if (AimedHit.properties.bDebug) {
				sender.sendMessage(ChatColor.GREEN + "[AimedHit] Debug is ON!");
			} else {
				sender.sendMessage(ChatColor.GREEN + "[AimedHit] Debug is OFF");
			}
			return true;
		}

		// Any other input returns false, which Bukkit answers by showing the command's usage.
		return false;
	}

}
