/*
 * Covers the plugin's lifecycle and its command. Startup is checked through the log lines
 * collected by ServerTest, the copied default config and the loaded head factor. Reload, debug,
 * refusal and usage are checked through sent messages and the values AimedHit.properties holds
 * afterwards.
 */
package me.lanletor.mc.aimedhit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {
	/**
	 * The built default config, compared byte for byte with the copy written into the server
	 * folder.
	 */
	private final File config = new File("target/classes/config.yml");

	@Test
	void startWritesTheDefaultConfigAndStopSaysDisabled() throws Exception {
		assertEquals(Arrays.asList("Starting on " + server.getVersion(), "Config.yml not found, creating default file ...",
				"Configuration loaded!", "Enabled!"), log);
		assertTrue(Arrays.equals(Files.readAllBytes(config.toPath()), Files.readAllBytes(new File(root, "plugins/AimedHit/config.yml").toPath())));
		// The default head factor, which editHeadDamage changes.
		assertEquals(1.5, AimedHit.properties.dHeadDamage);
		server.getPluginManager().disablePlugins();
		assertEquals("Disabled!", log.get(log.size() - 1));
	}

	@Test
	void reloadReadsTheEditedConfig() throws Exception {
		Player admin = player("Admin", world, 0, HEAD);
		admin.permissions.add("aimedhit.admin");
		editHeadDamage();
		// Head damage only becomes 2.5 if this reload rereads the edited file.
		server.dispatchCommand(admin, "aimedhit reload");
		assertEquals("\u00A7a[AimedHit] Configuration reloaded.", admin.messages.get(0));
		assertEquals(2.5, AimedHit.properties.dHeadDamage);
	}

	private void editHeadDamage() throws Exception {
		File file = new File(root, "plugins/AimedHit/config.yml");
		// Replaces every "Damage: 1.5" in the file, so more than the head factor may change; the
		// checks below read only the head factor.
		Files.write(file.toPath(), new String(Files.readAllBytes(file.toPath())).replace("Damage: 1.5", "Damage: 2.5").getBytes());
	}

	@Test
	void debugToggles() {
		Player admin = player("Admin", world, 0, HEAD);
		admin.permissions.add("aimedhit.admin");
		server.dispatchCommand(admin, "aimedhit debug");
		assertTrue(AimedHit.properties.bDebug);
		server.dispatchCommand(admin, "aimedhit debug");
		// Each command flips the flag, so two calls bring it back to off.
		assertFalse(AimedHit.properties.bDebug);
		assertEquals(Arrays.asList("\u00A7a[AimedHit] Debug is ON!", "\u00A7a[AimedHit] Debug is OFF"), admin.messages);
	}

	@Test
	void aPlayerWithoutAdminIsRefused() throws Exception {
		Player player = player("Steve", world, 0, HEAD);
		editHeadDamage();
		server.dispatchCommand(player, "aimedhit reload");
		server.dispatchCommand(player, "aimedhit debug");
		// The file was edited but reload was refused, so the loaded value is still 1.5.
		assertEquals(1.5, AimedHit.properties.dHeadDamage);
		assertFalse(AimedHit.properties.bDebug);
		String refused = "\u00A7c[AimedHit] You don't have permissions to do this.";
		assertEquals(Arrays.asList(refused, refused), player.messages);
	}

	@Test
	void anythingElseShowsTheUsage() {
		Player player = player("Steve", world, 0, HEAD);
		server.dispatchCommand(player, "aimedhit");
		server.dispatchCommand(player, "aimedhit foo");
		// An empty command and an unknown subcommand both get the usage line.
		assertEquals(Arrays.asList("/aimedhit <reload|debug>", "/aimedhit <reload|debug>"), player.messages);
	}
}
