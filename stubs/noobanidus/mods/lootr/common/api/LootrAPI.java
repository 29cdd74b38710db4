// Stand-in for Lootr's API: settings from system properties, chests with a copy of their loot per player.
package noobanidus.mods.lootr.common.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;

public final class LootrAPI {
	public static boolean isBreakDisabled() {
		return Boolean.getBoolean("lootr.breakDisabled");
	}

	public static boolean isBreakEnabled() {
		return Boolean.getBoolean("lootr.breakEnabled");
	}

	public static Chest wrapBlockEntity(final Object blockEntity) {
		return blockEntity instanceof Chest chest ? chest : null;
	}

	public static Inventory getInventory(final Chest chest, final ServerPlayer player) {
		return chest.inventories.computeIfAbsent(player, key -> new Inventory(chest.loot));
	}

	public static final class Inventory extends ArrayList<String> {
		public boolean changed;

		public Inventory(final List<String> items) {
			super(items);
		}

		public void setChanged() {
			changed = true;
		}
	}

	public static final class Chest {
		public final List<String> loot;
		public final Map<ServerPlayer, Inventory> inventories = new HashMap<>();
		public final Set<ServerPlayer> openers = new HashSet<>();
		public int updates;

		public Chest(final List<String> loot) {
			this.loot = loot;
		}

		public boolean hasLootTable() {
			return loot != null;
		}

		public boolean isDataReferenceInventory() {
			return false;
		}

		public boolean canPlayerOpen(final ServerPlayer player) {
			return !player.isSpectator();
		}

		public void updatePacketViaForce() {
			updates++;
		}

		public void addOpener(final ServerPlayer player) {
			openers.add(player);
		}

		public void performOpen(final ServerPlayer player) {
			player.connection.send("opened");
		}
	}
}
