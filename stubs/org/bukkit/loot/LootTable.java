// Bukkit stand-in
package org.bukkit.loot;

import java.util.*;
import org.bukkit.inventory.*;

public class LootTable {
	final ItemStack[] items;
	public LootTable(ItemStack... items) { this.items = items; }
	/**
	 * Ignores the context, unlike Bukkit.
	 */
	public Collection<ItemStack> populateLoot(Random r, LootContext c) {
		return Arrays.stream(items).map(i -> new ItemStack(i.getType(), 1 + r.nextInt(i.getAmount()))).toList();
	}
}
