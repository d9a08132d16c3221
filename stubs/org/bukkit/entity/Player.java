// Bukkit stand-in
package org.bukkit.entity;

import java.util.*;
import lombok.*;
import org.bukkit.*;
import org.bukkit.inventory.*;

@Getter
public class Player extends LivingEntity implements AnimalTamer {
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	final PlayerInventory inventory = new PlayerInventory();
	@Setter boolean sneaking;
	/**
	 * Set lookup only; Bukkit also honours op status and defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { messages.add(message); }
	public void spawnParticle(Particle p, Location l, int n, double x, double y, double z, double extra) {}
}
