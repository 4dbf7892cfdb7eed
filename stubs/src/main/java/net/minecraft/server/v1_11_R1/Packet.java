// Stand-in for the server internals: a packet sent to a player's client.
package net.minecraft.server.v1_11_R1;

public interface Packet {
}
