// Bukkit stand-in
package org.bukkit.event.entity;

import lombok.*;
import org.bukkit.entity.*;

@Getter @AllArgsConstructor
public class EntityDamageEvent extends EntityEvent {
	public enum DamageCause { ENTITY_ATTACK, LAVA }
	final Entity entity;
	final DamageCause cause;
	@Setter double damage;
}
