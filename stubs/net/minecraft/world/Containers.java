// Stand-in for Minecraft's container helpers.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class Containers {
	public static void dropContents(final Level level, final BlockPos pos, final List<String> container) {
		// Records item names instead of spawning item entities.
		level.dropped.addAll(container);
		container.clear();
	}
}
