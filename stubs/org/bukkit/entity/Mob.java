// Bukkit stand-in
package org.bukkit.entity;

import lombok.*;
import org.bukkit.loot.*;

@Getter @Setter
public class Mob extends LivingEntity implements Lootable {
	LootTable lootTable;
}
