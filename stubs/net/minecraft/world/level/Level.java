// Stand-in for Minecraft's level: block states are plain strings, block entities plain objects.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;

public class Level {
	public final Map<BlockPos, String> blocks = new HashMap<>();
	public final Map<BlockPos, Object> blockEntities = new HashMap<>();
	public final List<String> dropped = new ArrayList<>();
	public boolean clientSide;

	public boolean isClientSide() {
		return clientSide;
	}

	/**
	 * An unset position gives null here, unlike Minecraft, which returns air.
	 */
	public String getBlockState(final BlockPos pos) {
		return blocks.get(pos);
	}

	public Object getBlockEntity(final BlockPos pos) {
		return blockEntities.get(pos);
	}
}
