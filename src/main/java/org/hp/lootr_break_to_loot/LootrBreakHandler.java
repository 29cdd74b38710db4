/*
 * Turns a break on a Lootr loot container into a loot drop for the player who broke it. The break
 * is cancelled, that player's own inventory is spilled at the block, and a delayed resync is
 * queued. The server tick listener drains that shared static queue, counts each entry down, then
 * resends the block state and reopens the container for that player.
 */
package org.hp.lootr_break_to_loot;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import noobanidus.mods.lootr.common.api.LootrAPI;

public final class LootrBreakHandler {
	/**
	 * Static, so every handler instance shares it; onBlockBreak adds entries and onServerTick
	 * removes them.
	 */
	private static final Queue<PendingVisualSync> PENDING_VISUAL_SYNCS = new ArrayDeque<>();

	/**
	 * Runs first and still receives events other listeners already cancelled.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
	public void onBlockBreak(final BreakBlockEvent event) {
		if (!(event.getLevel() instanceof Level level))
			return;

		final var player = event.getPlayer();
		// Sneaking players and spectators get the normal break behaviour.
		if (level.isClientSide() || player.isShiftKeyDown() || player.isSpectator())
			return;

		if (LootrAPI.isBreakDisabled() || LootrAPI.isBreakEnabled() || !(player instanceof ServerPlayer serverPlayer))
			return;

		final var pos = event.getPos();
		final var blockEntity = level.getBlockEntity(pos);
		final var lootBlockEntity = LootrAPI.wrapBlockEntity(blockEntity);
		// Acts only on containers that still hold a loot table or reference an inventory, and that
		// this player may open.
		if (lootBlockEntity == null || !(lootBlockEntity.hasLootTable() || lootBlockEntity.isDataReferenceInventory()) || !lootBlockEntity.canPlayerOpen(serverPlayer))
			return;

		final var inventory = LootrAPI.getInventory(lootBlockEntity, serverPlayer);
		if (inventory == null)
			return;

		// Keep the block, resend its state to the client and spill the player's loot instead
		event.setCanceled(true);
		serverPlayer.connection.send(new ClientboundBlockUpdatePacket(pos, event.getState()));
		Containers.dropContents(level, pos, inventory);
		// Marks the emptied per-player inventory as changed after its contents drop.
		inventory.setChanged();
		// With 3, the entry is requeued as 2, 1, then 0 and synced on the fourth tick.
		PENDING_VISUAL_SYNCS.add(new PendingVisualSync(serverPlayer, pos, 3));
	}

	@SubscribeEvent
	public void onServerTick(final ServerTickEvent.Pre event) {
		// Size is read once so entries requeued in this pass wait for the next tick.
		var size = PENDING_VISUAL_SYNCS.size();
		for (var index = 0; index < size; index++) {
			final var pending = PENDING_VISUAL_SYNCS.poll();
			if (pending == null)
				return;
			if (pending.delayTicks() > 0) {
				PENDING_VISUAL_SYNCS.add(new PendingVisualSync(pending.player(), pending.pos(), pending.delayTicks() - 1));
				continue;
			}

			final var serverPlayer = pending.player();
			if (serverPlayer.isRemoved())
				continue;

			final var level = serverPlayer.level();
			final var blockEntity = level.getBlockEntity(pending.pos());
			final var lootBlockEntity = LootrAPI.wrapBlockEntity(blockEntity);
			// Skipped if the block is no longer a Lootr container.
			if (lootBlockEntity == null)
				continue;

			serverPlayer.connection.send(new ClientboundBlockUpdatePacket(pending.pos(), level.getBlockState(pending.pos())));
			lootBlockEntity.updatePacketViaForce();
			lootBlockEntity.addOpener(serverPlayer);
			lootBlockEntity.performOpen(serverPlayer);
		}
	}

	private record PendingVisualSync(ServerPlayer player, BlockPos pos, int delayTicks) {
	}
}
