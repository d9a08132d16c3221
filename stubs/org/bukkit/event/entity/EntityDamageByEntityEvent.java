// Bukkit stand-in
package org.bukkit.event.entity;

import lombok.*;
import org.bukkit.entity.*;

@Getter
public class EntityDamageByEntityEvent extends EntityDamageEvent {
	final Entity damager;
	/**
	 * Cause fixed; Bukkit takes one.
	 */
	public EntityDamageByEntityEvent(Entity damager, Entity e, double damage) { super(e, DamageCause.ENTITY_ATTACK, damage); this.damager = damager; }
}
