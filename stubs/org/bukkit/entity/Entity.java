// Bukkit stand-in
package org.bukkit.entity;

import java.util.UUID;
import lombok.*;
import org.bukkit.*;

/**
 * Bukkit's Entity is an interface; this stub is a class with public fields.
 */
@Getter
public class Entity {
	final UUID uniqueId = UUID.randomUUID();
	public EntityType type;
	public World world;
	public Location location;
	@Setter String customName;
	public Location getLocation() { return location.clone(); }
	public boolean isValid() { return world.entities.contains(this); }
	public void remove() { world.entities.remove(this); }
}
