/*
 * Keeps per-entity stack sizes and spawn tags in two static maps keyed by UUID, and merges or
 * splits stacks with them. Merging moves one entity's count into another and removes the first;
 * splitting cuts an entity to 1 and asks SpawningManager for a new entity holding the rest. Wand
 * items are recognised by display name against Settings.
 */
package mc.rellox.mobbundle.entities;

import java.util.*;

import mc.rellox.mobbundle.configuration.Settings;

import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class EntityManager {
	
	/**
	 * An entity with no entry counts as a stack of 1.
	 */
	private static final Map<UUID, Integer> STACKS = new HashMap<>();
	
	/**
	 * No entry reads as null; alike() needs equal entries, so a SPAWNER mob never merges with an
	 * untagged one.
	 */
	private static final Map<UUID, StackingType> TYPES = new HashMap<>();
	
	public static int getStack(LivingEntity le) {
		
		return STACKS.getOrDefault(le.getUniqueId(), 1);
	}
	
	public static void setStack(LivingEntity le, int s) {
		
		STACKS.put(le.getUniqueId(), s);
	}
	
	public static void setStacking(LivingEntity le, StackingType type) {
		
		TYPES.put(le.getUniqueId(), type);
	}
	
	public static void transfer(LivingEntity ne, LivingEntity le) {
		
		setStacking(ne, TYPES.get(le.getUniqueId()));
	}
	
	public static boolean isValid(LivingEntity le) {
		
		return le.isValid() && !(le instanceof Player) && le.getCustomName() == null
				&& !(le instanceof Tameable t && t.isTamed()) && !Settings.settings.ignored.contains(le.getType());
	}
	
	/**
	 * The casts of b rely on the type check coming first; for example, sheep at x=0 and x=9 are 9
	 * apart, past the default radius 5, so they stay separate.
	 */
	private static boolean alike(LivingEntity a, LivingEntity b) {
		
		return a.getType() == b.getType() && a.getWorld() == b.getWorld()
				&& TYPES.get(a.getUniqueId()) == TYPES.get(b.getUniqueId())
				&& !(a instanceof Sheep s && s.getColor() != ((Sheep) b).getColor())
				&& !(a instanceof Slime s && s.getSize() != ((Slime) b).getSize())
				&& !(a instanceof Creeper c && c.isPowered() != ((Creeper) b).isPowered())
				&& !(a instanceof Ageable g && g.isAdult() != ((Ageable) b).isAdult())
				&& a.getLocation().distance(b.getLocation()) <= Settings.settings.radius;
	}
	
	/**
	 * Stacks of 3 and 2 leave into at 5; le's map entries are dropped before it is removed.
	 */
	private static void merge(LivingEntity into, LivingEntity le) {
		
		setStack(into, getStack(into) + getStack(le));
		forget(le);
		le.remove();
	}
	
	private static void forget(LivingEntity le) {
		
		STACKS.remove(le.getUniqueId());
		TYPES.remove(le.getUniqueId());
	}
	
	/**
	 * Keeps the earlier entity of each alike pair; remove(j--) stops the loop from skipping the
	 * element that shifts into slot j, so the list must be mutable.
	 */
	public static void joinStack(List<LivingEntity> list) {
		
		for(int i = 0; i < list.size(); i++) {
			
			for(int j = i + 1; j < list.size(); j++) {
				
				if(alike(list.get(i), list.get(j))) {
					
					merge(list.get(i), list.remove(j--));
				}
			}
		}
	}
	
	/**
	 * Merges le into the first other valid, alike entity in its world and stops there; with no
	 * match, le is left untouched.
	 */
	public static void join(LivingEntity le) {
		
		for(LivingEntity o : le.getWorld().getLivingEntities()) {
			
			if(o != le && isValid(o) && alike(o, le)) {
				
				merge(o, le);
				return;
			}
		}
	}
	
	/**
	 * With a stack of 5, SpawningManager is asked for a new entity with 4 before le's entries are
	 * forgotten.
	 */
	public static void die(LivingEntity le) {
		
		split(le, true);
		forget(le);
	}
	
	/**
	 * With all set, the stack is forced to 1, so die() splits nothing and the whole stack goes.
	 */
	public static void kill(LivingEntity le, boolean all) {
		
		if(all) {
			
			setStack(le, 1);
		}
		die(le);
		le.remove();
	}
	
	/**
	 * Stacks of 1 or less are left alone.
	 */
	private static void split(LivingEntity le, boolean copyCharge) {
		
		int s = getStack(le);
		
		if(s > 1) {
			
			setStack(le, 1);
			SpawningManager.addAsNew(SpawningManager.newEntity(le, s - 1, copyCharge));
		}
	}
	
	public static void unstackTamed(LivingEntity le) {
		
		split(le, false);
	}
	
	public static void unstackNamed(LivingEntity le) {
		
		split(le, false);
	}
	
	public static void unstackDyed(Sheep sheep) {
		
		split(sheep, false);
	}
	
	public static void unstackCharged(Creeper creeper) {
		
		split(creeper, false);
		creeper.setPowered(true);
	}
	
	private static String name(ItemStack item) {
		
		ItemMeta meta = item.getItemMeta();
		return meta != null && meta.hasDisplayName() ? meta.getDisplayName() : "";
	}
	
	public static boolean isStackingWand(ItemStack item) {
		
		return name(item).startsWith(Settings.settings.wand_stack);
	}
	
	/**
	 * 'Stacking Wand 16' gives 16 and 'Stacking Wand x' gives 0; a name shorter than the prefix
	 * makes substring throw, and that is not caught.
	 */
	public static int stackingWandSize(ItemStack item) {
		
		try {
			
			return Integer.parseInt(name(item).substring(Settings.settings.wand_stack.length()).trim());
		} catch(NumberFormatException e) {
			
			return 0;
		}
	}
	
	public static boolean isKillWand(ItemStack item) {
		
		return name(item).equals(Settings.settings.wand_kill);
	}
}
