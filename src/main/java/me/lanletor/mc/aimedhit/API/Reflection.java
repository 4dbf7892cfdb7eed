/*
 * Sends a packet to a player through server internals found by reflection: the player's handle,
 * then its playerConnection field, then that connection's sendPacket taking the versioned Packet
 * class.
 */
package me.lanletor.mc.aimedhit.API;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class Reflection {
	/** The class net.minecraft.server.<version>.<name> of the running server. */
	public static Class<?> getNmsClass(String name) throws ClassNotFoundException {
		// The fourth dotted part of the server class's package, so org.bukkit.craftbukkit.v1_11_R1
		// gives v1_11_R1.
		String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		return Class.forName("net.minecraft.server." + version + "." + name);
	}

	/** Hands the packet to the player's connection. */
	public static void sendPacket(Player p, Object packet) throws ReflectiveOperationException {
		Object handle = p.getClass().getMethod("getHandle").invoke(p);
		Object connection = handle.getClass().getField("playerConnection").get(handle);
		connection.getClass().getMethod("sendPacket", getNmsClass("Packet")).invoke(connection, packet);
	}
}
