/*
 * Drives the break-to-loot behaviour through NeoForge's event bus. A sneaking break of a Lootr
 * chest goes ahead, a plain break is cancelled and drops the chest's loot, and the player becomes
 * an opener only on the fourth server tick.
 */
package org.hp.lootr_break_to_loot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import noobanidus.mods.lootr.common.api.LootrAPI;
import org.junit.Test;

public class LootrBreakHandlerTest {
	@Test
	public void breakSpillsLootAndOpensOnTheFourthTick() {
		new Lootr_break_to_loot(null, new ModContainer());
		final var player = new ServerPlayer();
		final var pos = new BlockPos(1, 2, 3);
		final var chest = new LootrAPI.Chest(List.of("diamond", "emerald"));
		player.level.blocks.put(pos, "lootr:chest");
		player.level.blockEntities.put(pos, chest);

		// Sneaking must leave the event uncancelled, and clearing the flag then makes a plain
		// break at the same position.
		player.shiftKeyDown = true;
		assertFalse(NeoForge.EVENT_BUS.post(new BreakBlockEvent(pos, player)).isCanceled());
		player.shiftKeyDown = false;
		assertTrue(NeoForge.EVENT_BUS.post(new BreakBlockEvent(pos, player)).isCanceled());
		assertEquals(List.of("diamond", "emerald"), player.level.dropped);

		// Ticks 1 to 3 must not add the opener, but tick 4 must.
		for (var tick = 1; tick <= 4; tick++) {
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre());
			assertEquals(tick == 4, chest.openers.contains(player));
		}
	}
}
