// Bukkit stand-in
package org.bukkit.entity;

import java.util.function.Supplier;

public enum EntityType {
	/**
	 * Only five types, each built from a supplier that Bukkit's enum lacks.
	 */
	PLAYER(Player::new), SHEEP(Sheep::new), CHICKEN(Chicken::new), WOLF(Wolf::new), CREEPER(Creeper::new);
	public final Supplier<LivingEntity> make;
	EntityType(Supplier<LivingEntity> make) { this.make = make; }
}
