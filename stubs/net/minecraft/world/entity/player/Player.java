// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;

public class Player {
	public Level level = new Level();
	public boolean shiftKeyDown;
	public boolean spectator;

	public Level level() {
		return level;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	/**
	 * A plain field here; real players derive spectator status from their game mode.
	 */
	public boolean isSpectator() {
		return spectator;
	}
}
