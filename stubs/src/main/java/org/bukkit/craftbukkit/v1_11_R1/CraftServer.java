// Stand-in for the server's part: loads plugins from their plugin.yml, runs commands and, from
// main, reads console commands from standard input. No world, network or game runs in it.
package org.bukkit.craftbukkit.v1_11_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class CraftServer implements Server {
	private final File root;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			Logger.getLogger("Minecraft").info(message.replaceAll("\u00A7.", ""));
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** A server whose plugins keep their data in root/plugins; it becomes Bukkit's server. */
	public CraftServer(File root) {
		this.root = root;
		Bukkit.setServer(this);
	}

	@Override
	public String getVersion() {
		return "stand-in (MC: 1.11.2)";
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public CommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Collection<Player> getOnlinePlayers() {
		return players;
	}

	/** Creates the main class named by the plugin.yml in a jar or folder, and takes its commands. */
	@SuppressWarnings("unchecked")
	public Plugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin.loading = new File(root, "plugins/" + description.get("name"));
		Plugin plugin = (Plugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> pluginCommands = (Map<String, Map<String, Object>>) description.get("commands");
		if (pluginCommands != null) {
			pluginCommands.forEach((name, command) -> commands.put(name, new Command(name, String.valueOf(command.get("usage")))));
		}
		return plugin;
	}

	/** The first word is the label, the rest its arguments: a plugin's command, say, or unknown. */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		Command command = commands.get(words[0].toLowerCase());
		if (command != null) {
			return command.execute(sender, words[0], args);
		}
		if (words[0].equalsIgnoreCase("say")) {
			String text = "[Server] " + String.join(" ", args);
			console.sendMessage(text);
			players.forEach(player -> player.sendMessage(text));
			return true;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	/** Started in the server's folder: enables plugins/*.jar, then runs console lines until stop. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
		CraftServer server = new CraftServer(new File("."));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.pluginManager.enablePlugin(server.loadPlugin(jar));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			if (!line.trim().isEmpty()) {
				server.dispatchCommand(server.console, line.trim());
			}
		}
		server.pluginManager.disablePlugins();
	}
}
