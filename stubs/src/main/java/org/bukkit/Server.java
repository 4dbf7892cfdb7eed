// Stand-in for the Bukkit API: the server, implemented by the stand-in CraftServer.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	String getVersion();

	PluginManager getPluginManager();

	Command getPluginCommand(String name);

	CommandSender getConsoleSender();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	Collection<Player> getOnlinePlayers();
}
