/*
 * Spawns copies of stacked entities and runs a repeating sweep that collects valid living entities
 * from non-ignored worlds and passes them to EntityManager.joinStack. The STACKED set is shared
 * between addAsNew and the sweep: entities added there are left out of the next sweep, and the set
 * is cleared after each one. initialize starts the timer, and a second call cancels the old task
 * before scheduling a new one.
 */
package mc.rellox.mobbundle.entities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mc.rellox.mobbundle.MobBundle;
import mc.rellox.mobbundle.configuration.Settings;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Slime;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public final class SpawningManager {
	
	/**
	 * Entities excluded from the coming sweep only. It is emptied after every run.
	 */
	private static final Set<LivingEntity> STACKED = new HashSet<>();
	
	private static BukkitTask task;
	
	public static void initialize() {
		
		run();
	}
	
	public static LivingEntity newEntity(LivingEntity le, int s) {
		
		return newEntity(le, s, false);
	}
	
	/**
	 * copyCharge controls whether a creeper's charged state is copied to the new entity.
	 */
	public static LivingEntity newEntity(LivingEntity le, int s, boolean copyCharge) {
		
		// The copy is spawned at the source's location with the same type.
		LivingEntity ne = (LivingEntity) le.getWorld().spawnEntity(le.getLocation(), le.getType());
		
		// Slime size, sheep colour and, when requested, creeper charge are copied; other
		// type-specific traits are not.
		if(le instanceof Slime sl) {
			
			((Slime) ne).setSize(sl.getSize());
		} else if(le instanceof Sheep sh) {
			
			((Sheep) ne).setColor(sh.getColor());
		} else if(le instanceof Creeper c) {
			
			if(copyCharge) {
				
				((Creeper) ne).setPowered(c.isPowered());
			}
		}
		
		if(le instanceof Ageable a) {
			
			if(a.isAdult()) {
				
				((Ageable) ne).setAdult();
			} else {
				
				((Ageable) ne).setBaby();
			}
		}
		
		// The new stack size is set first, then EntityManager.transfer is called with the new and
		// the old entity.
		EntityManager.setStack(ne, s);
		EntityManager.transfer(ne, le);
		
		return ne;
	}
	
	public static void addAsNew(LivingEntity le) {
		
		STACKED.add(le);
	}
	
	private static void run() {
		
		// Cancels a running task, so re-initializing never leaves two sweeps running.
		if(task != null && !task.isCancelled()) {
			
			task.cancel();
		}
		
		// With the timer disabled, no task is scheduled after the old one is cancelled.
		if(!Settings.settings.timer_enabled) {
			
			return;
		}
		
		// First runs after a delay of 100 ticks, then repeats every timer_time ticks.
		task = new BukkitRunnable() {
			
			// Reused across runs and cleared at the start of each one.
			List<LivingEntity> l = new ArrayList<>();
			
			public void run() {
				
				l.clear();
				
				for(World w : Bukkit.getWorlds()) {
					
					if(Settings.settings.ignored_worlds.contains(w)) {
						
						continue;
					}
					
					for(LivingEntity le : w.getLivingEntities()) {
						
						if(!STACKED.contains(le) && EntityManager.isValid(le)) {
							
							l.add(le);
						}
					}
				}
				
				EntityManager.joinStack(l);
				
				STACKED.clear();
			}
		}.runTaskTimer(MobBundle.instance(), 100, Settings.settings.timer_time);
	}
}
