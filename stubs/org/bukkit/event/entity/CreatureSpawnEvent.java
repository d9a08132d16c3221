// Bukkit stand-in
package org.bukkit.event.entity;

import lombok.*;
import org.bukkit.entity.*;

@Getter @AllArgsConstructor
public class CreatureSpawnEvent extends EntityEvent {
	/**
	 * Only two of Bukkit's spawn reasons exist here.
	 */
	public enum SpawnReason { SPAWNER, CUSTOM }
	final LivingEntity entity;
	final SpawnReason spawnReason;
}
