// Bukkit stand-in
package org.bukkit.loot;

public interface Lootable { LootTable getLootTable(); }
