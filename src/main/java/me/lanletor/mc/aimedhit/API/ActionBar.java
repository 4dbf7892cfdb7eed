/*
 * Builds a chat packet through reflection from the message wrapped as a one-field JSON text
 * component and sends it to the player; any failure along the way is printed and nothing is sent.
 */
package me.lanletor.mc.aimedhit.API;

import java.lang.reflect.Constructor;

import org.bukkit.entity.Player;

public final class ActionBar {
	public static void sendActionBar(Player p, String msg) {
		try {
			Class<?> packetClass = Reflection.getNmsClass("PacketPlayOutChat");
			Class<?> componentClass = Reflection.getNmsClass("IChatBaseComponent");
			Class<?> serializerClass = Reflection.getNmsClass("IChatBaseComponent$ChatSerializer");
			Constructor<?> packetConstructor = packetClass.getConstructor(componentClass, byte.class);
			// escape the message so it stays a plain JSON string value
			String escaped = msg == null ? null : msg.replace("\\", "\\\\").replace("\"", "\\\"");
			// A null message is concatenated as the word null, so the player sees that text.
			Object BaseComponent =
					serializerClass.getMethod("a", String.class).invoke(null, "{\"text\": \"" + escaped + "\"}");
			Object packet = packetConstructor.newInstance(BaseComponent, (byte) 2);
			Reflection.sendPacket(p, packet);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
