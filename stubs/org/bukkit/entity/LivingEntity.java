// Bukkit stand-in
package org.bukkit.entity;

import lombok.*;
import org.bukkit.event.entity.EntityDamageEvent;

@Getter @Setter
public class LivingEntity extends Entity {
	EntityDamageEvent lastDamageCause;
	Player killer;
}
