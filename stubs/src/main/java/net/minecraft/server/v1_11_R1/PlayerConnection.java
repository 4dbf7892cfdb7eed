// Stand-in for the server internals: delivers a chat packet to the stand-in player, on its action
// bar (position 2) or in its chat.
package net.minecraft.server.v1_11_R1;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		PacketPlayOutChat chat = (PacketPlayOutChat) packet;
		if (chat.position == 2) {
			player.actionBar = chat.component.text;
		} else {
			player.sendMessage(chat.component.text);
		}
	}
}
