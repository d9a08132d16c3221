// Bukkit stand-in
package org.bukkit.loot;

import org.bukkit.Location;
import org.bukkit.entity.*;

public class LootContext {
	/**
	 * Arguments ignored, unlike Bukkit.
	 */
	public static class Builder {
		public Builder(Location l) {}
		public Builder lootedEntity(Entity e) { return this; }
		public Builder killer(Player p) { return this; }
		public LootContext build() { return new LootContext(); }
	}
}
