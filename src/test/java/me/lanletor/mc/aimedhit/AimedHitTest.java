/*
 * Fires one damage event per hit and reads the damage that AimedHit leaves on it. Each case
 * changes config keys through ServerTest.config, which rewrites the file and reloads it before the
 * hit. An event that a filter rejects keeps its base of 6.0, and with debug on the reason is the
 * attacker's last message. Other cases cover zone factors, attacker-type adjusters, arrows, baby
 * zombies, the bare-head rule, and the sounds, effects, messages and commands a hit triggers.
 */
package me.lanletor.mc.aimedhit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Creature;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class AimedHitTest extends ServerTest {
	/**
	 * Stands at x 2 facing -x, so the HEAD, BODY, ARMS and LEGS aims from x 0 land on the matching
	 * zones.
	 */
	private final Zombie zombie = new Zombie(at(2), false);

	@Test
	void aPlayersHitOnAZombieIsScaledByZoneAndAdjuster() throws Exception {
		config("DamageAdjusters.PvE.Head", 0.8);
		// 7.2 is 6 × 1.5 head × 0.8 adjuster; the other zones give factors 1.0, 0.8 and 0.7 on the
		// base 6.
		assertEquals(7.2, hit(player("Steve", world, 0, HEAD), zombie));
		assertEquals(6.0, hit(player("Steve", world, 0, BODY), zombie));
		assertEquals(4.8, hit(player("Steve", world, 0, ARMS), zombie));
		assertEquals(4.2, hit(player("Steve", world, 0, LEGS), zombie));
	}

	@Test
	void playerAndMobAttackersUseTheirAdjusters() throws Exception {
		config("DamageAdjusters.PvP.Head", 0.5);
		config("DamageAdjusters.EvP.Head", 2.0);
		// 4.5 is 6 × 1.5 × 0.5 from the PvP adjuster.
		assertEquals(4.5, hit(player("Steve", world, 0, HEAD), new Player("Alex", at(2))));
		// The zombie at x 2 faces a player whose head is level with its own: 6 × 1.5 × 2.0 EvP
		// gives 18.0.
		assertEquals(18.0, hit(zombie, new Player("Alex", new Location(world, 0, 64, 0, -90, 0))));
		// A mob hitting another mob keeps the base 6.0.
		assertEquals(6.0, hit(zombie, new Creature(EntityType.SKELETON, new Location(world, 0, 64, 0, -90, 0))));
	}

	@Test
	void anArrowTakesItsHeightFromItsNextPositionBeyondTheMinimumDistance() {
		Player steve = player("Steve", world, 0, HEAD);
		// Shot by Steve and placed just below eye level, so its height and velocity decide the
		// zone, not Steve's aim.
		Projectile arrow = new Projectile(EntityType.ARROW, steve, new Location(world, 11, 63.8, 0, 0, 0));
		arrow.setVelocity(new Vector(1, 0.5, 0));
		// The arrow's next position is x 12, y 63.8 + 0.5 = 64.3, low on a zombie standing at 64,
		// so the legs factor gives 6 × 0.7 = 4.2; the nearer zombie at x 5 gets 6.0 instead.
		assertEquals(4.2, hit(arrow, new Zombie(at(12), false), DamageCause.PROJECTILE));
		assertEquals(6.0, hit(arrow, new Zombie(at(5), false), DamageCause.PROJECTILE));
	}

	@Test
	void aBabyZombieIsMeasuredFromItsOwnEntry() {
		// The aim that gives 6.0 on an adult reaches the head of the shorter baby: 6 × 1.5 = 9.0.
		assertEquals(9.0, hit(player("Steve", world, 0, BODY), new Zombie(at(2), true)));
	}

	@Test
	void eachFilterLeavesTheDamage() throws Exception {
		// Debug together with aimedhit.admin makes each rejection send its reason to the attacker,
		// which assertFiltered reads.
		config("General.Debug", true);
		Player steve = player("Steve", world, 0, HEAD);
		steve.permissions.add("aimedhit.admin");
		assertFiltered(steve, new Wolf(at(2)), null, null, "Target (WOLF) is not defined in the Entities config section!");
		// A target in a second world, with per-world settings switched on.
		assertFiltered(steve, new Zombie(new Location(new World("arena", true), 2, 64, 0, 90, 0), false), "MultiWorld.UsePerWorlds", true, "Not available in this world!");
		assertFiltered(steve, zombie, "General.EnabledDamageCause", "PROJECTILE", "This type of damage (DamageCause) is not listed in the config!");
		// The attacker holds nothing, so the weapon is AIR.
		assertFiltered(steve, zombie, "General.EnableAllowedWeaponList", true, "Weapon not allowed: AIR");
		assertFiltered(steve, new Player("Alex", at(2)), "General.EnablePlayerVsPlayer", false, "PvP not enabled!");
		assertFiltered(steve, zombie, "General.EnablePlayerVsMob", false, "PvE not enabled!");
		// The zombie attacker needs admin too, since the debug line is read from the attacker's
		// messages.
		zombie.permissions.add("aimedhit.admin");
		assertFiltered(zombie, player("Alex", world, 0, HEAD), "General.EnableMobsVsPlayer", false, "EvP not enabled!");
		// Taken away last, so the earlier checks ran with the permission in place.
		steve.permissions.remove("aimedhit.use");
		assertFiltered(steve, zombie, null, null, "Attacker does not have the permission!");
	}

	private void assertFiltered(LivingEntity attacker, LivingEntity target, String key, Object value, String debugLine) throws Exception {
		// config answers the key's previous value, and putting it back afterwards leaves the next
		// check on defaults; a null key only checks a filter that needs no config change.
		Object old = key == null ? null : config(key, value);
		assertEquals(6.0, hit(attacker, target));
		assertEquals("\u00A78[AimedHit]Debug: " + debugLine, attacker.messages.get(attacker.messages.size() - 1));
		if (key != null) {
			config(key, old);
		}
	}

	@Test
	void aBareHeadMultipliesByAHundred() throws Exception {
		// Without a helmet, 6 becomes 600, for players and for mobs.
		config("General.NoHelmetGetsYouKilled", true);
		Player alex = new Player("Alex", at(2));
		assertEquals(600.0, hit(player("Steve", world, 0, HEAD), alex));
		assertEquals(600.0, hit(player("Steve", world, 0, HEAD), zombie));
		// A helmet switches the rule off, giving the normal 9.0.
		alex.getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
		assertEquals(9.0, hit(player("Steve", world, 0, HEAD), alex));
		// The zombie, still bare-headed, now gets 9.0 because the rule is limited to players.
		config("General.NoHelmetRuleAppliesForMobs", false);
		assertEquals(9.0, hit(player("Steve", world, 0, HEAD), zombie));
	}

	@Test
	void aHitPlaysItsSoundAppliesItsEffectsAndSendsItsMessagesAndCommand() throws Exception {
		// Messages go to chat here, so they appear in the messages lists rather than the action
		// bars.
		config("General.ActionBarMessage", false);
		config("Effects.Head.TargetEffect", "100,CONFUSION,60,1");
		config("Effects.Head.AttackerEffect", "100,SLOW,20,0");
		Player steve = player("Steve", world, 0, HEAD);
		Player alex = new Player("Alex", at(2));
		// A thousand hits make the test fail if any single hit leaves an effect off; the effects
		// are cleared first so assertEffect sees only this hit's effect.
		for (int i = 0; i < 1000; i++) {
			steve.getActivePotionEffects().clear();
			alex.getActivePotionEffects().clear();
			hit(steve, alex);
			assertEffect(PotionEffectType.CONFUSION, 60, 1, alex);
			assertEffect(PotionEffectType.SLOW, 20, 0, steve);
		}
		assertEquals(Sound.ENTITY_ARROW_HIT_PLAYER, steve.sounds.get(0));
		assertEquals("\u00A76Headshot on Alex! \u00A7c9.0 \u00A77(+3.0)", steve.messages.get(0));
		assertEquals("\u00A7cSteve hit your head! \u00A7c9.0", alex.messages.get(0));

		config("Effects.Head.Command", "say %Attacker hit %Target");
		config("Effects.Head.Sound", "NOPE");
		config("General.Debug", true);
		steve.permissions.add("aimedhit.admin");
		// Only online players receive the say broadcast, and Alex's index 0 already holds his hit
		// message.
		server.getOnlinePlayers().add(alex);
		alex.messages.clear();
		steve.messages.clear();
		assertEquals(9.0, hit(steve, alex));
		assertEquals("[Server] Steve hit Alex", alex.messages.get(1));
		zombie.setCustomName("Bob the Zombie");
		hit(steve, zombie);
		// The custom name's spaces become underscores when put into the command.
		assertEquals("[Server] Steve hit Bob_the_Zombie", alex.messages.get(2));
		// The invalid-sound debug line comes before the hit message, and the debug block header
		// comes after it.
		assertEquals(Arrays.asList("\u00A78[AimedHit]Debug: The sound is not valid!", "\u00A76Headshot on Alex! \u00A7c9.0 \u00A77(+3.0)",
				"\u00A77---------------- AIMED HIT DEBUG ----------------------"), steve.messages.subList(0, 3));
	}

	private static void assertEffect(PotionEffectType type, int duration, int amplifier, LivingEntity entity) {
		// Reads only the first active effect, which is why each run clears the effects before the
		// hit.
		PotionEffect effect = entity.getActivePotionEffects().iterator().next();
		assertTrue(effect.getType() == type && effect.getDuration() == duration && effect.getAmplifier() == amplifier);
	}
}
