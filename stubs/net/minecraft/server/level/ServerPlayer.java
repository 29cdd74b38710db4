// Stand-in for Minecraft's server-side player; its connection keeps the packets sent to it.
package net.minecraft.server.level;

import java.util.ArrayList;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final Connection connection = new Connection();
	public boolean removed;

	public boolean isRemoved() {
		return removed;
	}

	public static final class Connection extends ArrayList<Object> {
		public void send(final Object packet) {
			add(packet);
		}
	}
}
