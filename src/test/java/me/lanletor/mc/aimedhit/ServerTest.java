package me.lanletor.mc.aimedhit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Starts the stand-in server in a fresh folder with AimedHit loaded from its plugin.yml, as a jar would be. */
abstract class ServerTest {
	// Aims of an attacker at x 0 on a target 2 blocks along +x, eyes level: yaw, pitch.
	static final float[] HEAD = {-90, 0}, BODY = {-90, 15}, ARMS = {-80, 15}, LEGS = {-90, 40};

	@TempDir
	File root;
	CraftServer server;
	final World world = new World("world", true);
	final List<String> log = new ArrayList<>();
	private final Logger logger = Logger.getLogger("AimedHit");

	@BeforeEach
	void start() throws Exception {
		logger.setFilter(record -> log.add(record.getMessage()));
		server = new CraftServer(root);
		server.getPluginManager().enablePlugin(server.loadPlugin(new File("target/classes")));
	}

	@AfterEach
	void stop() {
		server.getPluginManager().disablePlugins();
		logger.setFilter(null);
	}

	/** Loads and enables a stand-in plugin from a folder holding only its plugin.yml. */
	Plugin enable(String name, Class<?> main) throws Exception {
		File folder = new File(root, name);
		folder.mkdirs();
		Files.write(new File(folder, "plugin.yml").toPath(), ("name: " + name + "\nmain: " + main.getName()).getBytes());
		Plugin plugin = server.loadPlugin(folder);
		server.getPluginManager().enablePlugin(plugin);
		return plugin;
	}

	/** Sets one key of plugins/AimedHit/config.yml, reloads it as the console and answers the old value. */
	@SuppressWarnings("unchecked")
	Object config(String path, Object value) throws IOException {
		File file = new File(root, "plugins/AimedHit/config.yml");
		Map<String, Object> config;
		try (InputStream in = new FileInputStream(file)) {
			config = new Yaml().load(in);
		}
		Map<String, Object> section = config;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.get(keys[i]);
		}
		Object old = section.put(keys[keys.length - 1], value);
		Files.write(file.toPath(), new Yaml().dump(config).getBytes());
		server.dispatchCommand(server.getConsoleSender(), "aimedhit reload");
		return old;
	}

	/** A player with aimedhit.use, standing at x and looking along aim. */
	Player player(String name, World world, double x, float[] aim) {
		Player player = new Player(name, new Location(world, x, 64, 0, aim[0], aim[1]));
		player.permissions.add("aimedhit.use");
		return player;
	}

	Location at(double x) {
		return new Location(world, x, 64, 0, 90, 0);
	}

	/** The damage after the event has passed through the server's handlers. */
	double hit(Entity damager, Entity target, DamageCause cause) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target, cause, 6);
		server.getPluginManager().callEvent(event);
		return event.getDamage();
	}

	double hit(Entity damager, Entity target) {
		return hit(damager, target, DamageCause.ENTITY_ATTACK);
	}
}
