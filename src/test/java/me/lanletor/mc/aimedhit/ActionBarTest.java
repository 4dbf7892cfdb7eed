/*
 * Checks that one head hit puts the headshot line on the attacker's action bar and the translated
 * target message on the target's, leaving both chats empty.
 */
package me.lanletor.mc.aimedhit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ActionBarTest extends ServerTest {
	@Test
	void aHeadHitsMessagesReachBothActionBars() throws Exception {
		// &c must become the colour code and %Attacker the name, while the quotes and backslash
		// come back unchanged.
		config("Effects.Head.TargetMessage", "&c%Attacker said \"hi\" \\ o/");
		Player steve = player("Steve", world, 0, HEAD);
		Player alex = new Player("Alex", at(2));
		hit(steve, alex);
		// 9.0 is the base 6 times the default head factor 1.5, which is 3.0 over the base.
		assertEquals("\u00A76Headshot on Alex! \u00A7c9.0 \u00A77(+3.0)", steve.actionBar);
		assertEquals("\u00A7cSteve said \"hi\" \\ o/", alex.actionBar);
		assertTrue(steve.messages.isEmpty() && alex.messages.isEmpty());
	}
}
