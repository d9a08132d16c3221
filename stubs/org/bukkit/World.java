// Bukkit stand-in
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class World {
	public final List<Entity> entities = new ArrayList<>();
	public List<LivingEntity> getLivingEntities() {
		return entities.stream().filter(LivingEntity.class::isInstance).map(LivingEntity.class::cast).toList();
	}
	public Entity spawnEntity(Location l, EntityType type) { return spawnEntity(l, type, SpawnReason.CUSTOM); }
	public Entity spawnEntity(Location l, EntityType type, SpawnReason reason) {
		LivingEntity e = type.make.get();
		e.type = type;
		e.world = this;
		e.location = l.clone();
		entities.add(e);
		// Cancelling this event does not undo the spawn, unlike Bukkit.
		Bukkit.pluginManager.callEvent(new CreatureSpawnEvent(e, reason));
		return e;
	}
}
