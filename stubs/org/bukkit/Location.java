// Bukkit stand-in
package org.bukkit;

import lombok.*;

@AllArgsConstructor
public class Location {
	final World world;
	double x, y, z;
	public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
	/**
	 * Skips Bukkit's same-world check.
	 */
	public double distance(Location o) { return Math.hypot(x - o.x, Math.hypot(y - o.y, z - o.z)); }
	public Location clone() { return new Location(world, x, y, z); }
}
