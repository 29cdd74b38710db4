// Stand-in for NeoForge's block break event.
package net.neoforged.neoforge.event.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class BreakBlockEvent extends Event implements ICancellableEvent {
	private final BlockPos pos;
	private final Player player;

	public BreakBlockEvent(final BlockPos pos, final Player player) {
		this.pos = pos;
		this.player = player;
	}

	public Object getLevel() {
		return player.level();
	}

	public BlockPos getPos() {
		return pos;
	}

	public String getState() {
		return player.level().getBlockState(pos);
	}

	public Player getPlayer() {
		return player;
	}
}
