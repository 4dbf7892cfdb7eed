// Stand-in for the server internals: a chat packet; position 2 is the action bar.
package net.minecraft.server.v1_11_R1;

public class PacketPlayOutChat implements Packet {
	final IChatBaseComponent component;
	final byte position;

	public PacketPlayOutChat(IChatBaseComponent component, byte position) {
		this.component = component;
		this.position = position;
	}
}
