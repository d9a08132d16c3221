// Bukkit stand-in; main is the README's example.
package org.bukkit;

import java.util.*;
import lombok.*;
import mc.rellox.mobbundle.entities.EntityManager;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class Bukkit {
	@Getter static final PluginManager pluginManager = new PluginManager();
	@Getter static final List<World> worlds = new ArrayList<>();
	public static final List<BukkitRunnable> tasks = new ArrayList<>();
	/**
	 * Not in Bukkit: adds a world and enables the main class named in plugin.yml.
	 */
	public static void load() throws Exception {
		worlds.add(new World());
		Properties yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance()).onEnable();
	}
	/**
	 * Not in Bukkit: runs every task's tick n times.
	 */
	public static void tick(int n) {
		while(n-- > 0) for(BukkitRunnable t : List.copyOf(tasks)) t.tick();
	}
	public static void main(String[] args) throws Exception {
		load();
		World w = worlds.get(0);
		for(int i = 0; i < 6; i++) w.spawnEntity(new Location(w, i, 64, 0), EntityType.SHEEP);
		for(int i = 0; i < 3; i++) w.spawnEntity(new Location(w, 20, 64, i), EntityType.CHICKEN, CreatureSpawnEvent.SpawnReason.SPAWNER);
		tick(100);
		LivingEntity sheep = w.getLivingEntities().get(0);
		System.out.println("killing a sheep of a stack of " + EntityManager.getStack(sheep));
		pluginManager.callEvent(new EntityDeathEvent(sheep, new ArrayList<>(), 1));
		sheep.remove();
		w.getLivingEntities().forEach(e -> System.out.println(e.getType() + " with stack " + EntityManager.getStack(e)));
	}
}
