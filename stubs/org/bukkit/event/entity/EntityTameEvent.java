// Bukkit stand-in
package org.bukkit.event.entity;

import lombok.*;
import org.bukkit.entity.*;

@Getter @AllArgsConstructor
public class EntityTameEvent extends EntityEvent {
	final LivingEntity entity;
	final AnimalTamer owner;
}
