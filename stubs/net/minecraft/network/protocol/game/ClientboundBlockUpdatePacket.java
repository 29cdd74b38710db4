// Stand-in for Minecraft's block update packet.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;

public record ClientboundBlockUpdatePacket(BlockPos pos, String state) {
}
