/*
 * One shared, mutable set of plugin options with built-in defaults; other code reads and changes
 * the public fields of the static settings instance directly.
 */
package mc.rellox.mobbundle.configuration;

import java.util.*;

import mc.rellox.mobbundle.entities.DeathCause;

import org.bukkit.World;
import org.bukkit.entity.EntityType;

public final class Settings {
	
	public static final Settings settings = new Settings();
	
	public boolean timer_enabled = true;
	public long timer_time = 100;
	/**
	 * Largest distance at which alike() in EntityManager still lets two mobs merge.
	 */
	public double radius = 5;
	public Set<EntityType> ignored = new HashSet<>();
	public Set<World> ignored_worlds = new HashSet<>();
	public Set<DeathCause> causes = EnumSet.of(DeathCause.FALL, DeathCause.LAVA);
	public boolean multiply_items = true;
	public boolean damage_multiplier_enabled = true;
	public double damage_multiplier_increase = 0.5;
	public String wand_stack = "Stacking Wand";
	public String wand_kill = "Killing Wand";
}
