// Bukkit stand-in
package org.bukkit.scheduler;

import lombok.*;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {
	long wait, period;
	@Getter boolean cancelled;
	/**
	 * Only sets a flag; Bukkit throws if the task was never scheduled.
	 */
	public void cancel() { cancelled = true; }
	/**
	 * Unlike Bukkit, scheduling the same runnable twice is not rejected.
	 */
	public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
		wait = delay;
		this.period = period;
		Bukkit.tasks.add(this);
		return this;
	}
	public void tick() {
		if(!cancelled && --wait <= 0) { wait = period; run(); }
	}
}
