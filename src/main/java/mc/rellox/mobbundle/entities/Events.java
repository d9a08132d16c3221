/*
 * Adjusts stacked mobs as game events fire. Spawner spawns are tagged and joined to a stack, and
 * deaths from configured causes roll extra loot and exp for each member. Taming, naming, dyeing
 * and lightning charging split an entity off its stack through EntityManager, wands set a stack's
 * size or kill it, and mob hits on players scale with stack size. Stack data lives in
 * EntityManager and options in Settings. initialize registers one listener instance, while the
 * nested ItemMultiplyExecuter is registered on its own through update().
 */
package mc.rellox.mobbundle.entities;

import java.util.List;

import mc.rellox.mobbundle.MobBundle;
import mc.rellox.mobbundle.configuration.Language;
import mc.rellox.mobbundle.configuration.Settings;
import mc.rellox.mobbundle.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.AnimalTamer;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreeperPowerEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityDropItemEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.SheepDyeWoolEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.loot.LootContext;
import org.bukkit.loot.LootTable;
import org.bukkit.loot.Lootable;

public final class Events implements Listener {
	
	/**
	 * Private, so the instance registered by initialize is the only one.
	 */
	private Events() {}
	
	public static void initialize() {
		Bukkit.getPluginManager().registerEvents(new Events(), MobBundle.instance());
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	private void onSpawnerSpawn(CreatureSpawnEvent event) {
		
		LivingEntity entity = event.getEntity();
		
		// Only spawner spawns get the SPAWNER stacking type and join a stack here.
		if(event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER) {
			
			EntityManager.setStacking(entity, StackingType.SPAWNER);
			
			EntityManager.join(entity);
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	private void onEntityDeath(EntityDeathEvent event) {
		
		LivingEntity le = event.getEntity();
		
		// Players never go through stack death handling.
		if(le.getType() == EntityType.PLAYER) {
			
			return;
		}
		
		// With no recorded damage cause the entity goes straight to EntityManager.die.
		EntityDamageEvent last = le.getLastDamageCause();
		
		if(last != null) {
			
			// Causes that map to no DeathCause, or that Settings leaves out, also fall through to
			// die.
			DeathCause c = DeathCause.get(last.getCause());
			
			if(c != null && Settings.settings.causes.contains(c)) {
				
				if(le instanceof Lootable l) {
					
					// s counts the members beyond the dying entity: a stack of 4 gives s = 3, so
					// the loot table is rolled 3 more times on top of the normal drops.
					int s = EntityManager.getStack(le) - 1;
					
					if(s > 0) {
						
						LootTable lt = l.getLootTable();
						
						if(lt != null) {
							
							// The killer may be null when no player caused the death.
							LootContext context = new LootContext.Builder(le.getLocation()).lootedEntity(le).killer(le.getKiller()).build();
							
							List<ItemStack> list = event.getDrops();
							
							for(int i = 0; i < s; i++) {
								
								list.addAll(lt.populateLoot(Utils.r, context));
							}
							
							// Exp covers every member: 7 exp with s = 4 becomes 35.
							event.setDroppedExp(event.getDroppedExp() * (s + 1));
							// Returning here skips EntityManager.die, so only a multi-member stack
							// with a loot table avoids it. Every other path reaches die below.
							return;
						}
					}
				}
			}
		}
		
		EntityManager.die(le);
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	private void onEntityTame(EntityTameEvent event) {
		
		AnimalTamer tamer = event.getOwner();
		
		if(tamer instanceof Player player) {
			
			// Only player tamers are checked. Cancelling stops the tame, and the entity stays in
			// its stack.
			if(!player.hasPermission("mobbundle.entity.tame")) {
				
				player.sendMessage(Language.language.permission_tame);
				
				event.setCancelled(true);
				return;
			}
		}
		
		LivingEntity entity = event.getEntity();
		
		EntityManager.unstackTamed(entity);
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	private void onEntityName(PlayerInteractEntityEvent event) {
		
		Entity entity = event.getRightClicked();
		
		if(entity instanceof LivingEntity le) {
			
			Player player = event.getPlayer();
			
			ItemStack item;
			
			// The item is read from whichever hand fired the event.
			if(event.getHand() == EquipmentSlot.HAND) {
				
				item = player.getInventory().getItemInMainHand();
			} else {
				
				item = player.getInventory().getItemInOffHand();
			}
			
			if(item == null) {
				
				return;
			}
			
			if(item.getType() == Material.NAME_TAG) {
				
				ItemMeta meta = item.getItemMeta();
				
				// A tag with no display name leaves the stack as it is.
				if(!meta.hasDisplayName()) {
					
					return;
				}
				
				if(!player.hasPermission("mobbundle.entity.name")) {
					
					player.sendMessage(Language.language.permission_name);
					
					event.setCancelled(true);
					return;
				}
				
				String name = meta.getDisplayName();
				
				// Applying the name the mob already has keeps it stacked.
				if(name.equals(le.getCustomName())) {
					
					return;
				}
				
				EntityManager.unstackNamed(le);
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	private void onEntityInteract(PlayerInteractAtEntityEvent event) {
		
		Entity entity = event.getRightClicked();
		
		if(!(entity instanceof LivingEntity le)) {
			
			return;
		}
		
		Player player = event.getPlayer();
		
		ItemStack item;
		
		if(event.getHand() == EquipmentSlot.HAND) {
			
			item = player.getInventory().getItemInMainHand();
		} else {
			
			item = player.getInventory().getItemInOffHand();
		}
		
		if(item == null) {
			
			return;
		}
		
		// Missing wand permissions return silently, with no message, unlike taming and naming.
		if(EntityManager.isStackingWand(item)) {
			
			if(!player.hasPermission("mobbundle.wand.stack")) {
				
				return;
			}
			
			int size = EntityManager.stackingWandSize(item);
			
			// A wand with a size of zero or less does nothing.
			if(size <= 0) {
				
				return;
			}
			
			if(Settings.settings.ignored.contains(le.getType())) {
				
				return;
			}
			
			// The particles are sent only to the wand user.
			player.spawnParticle(Particle.VILLAGER_HAPPY, le.getLocation().add(0,1,0), 10, 0.25d, 0.5d, 0.25d, 0);
			
			EntityManager.setStack(le, size);
		} else if(EntityManager.isKillWand(item)) {
			
			if(!player.hasPermission("mobbundle.wand.kill")) {
				
				return;
			}
			
			player.spawnParticle(Particle.SMOKE_NORMAL, le.getLocation().add(0,1,0), 20, 0.25d, 0.5d, 0.25d, 0);
			
			// Sneaking is passed through as the kill flag.
			EntityManager.kill(le, player.isSneaking());
		}
	}
	
	/**
	 * Single shared instance. It handles no drops until update() runs with multiply_items on.
	 */
	public static final ItemMultiplyExecuter ITEM_MULTIPLIER = new ItemMultiplyExecuter();
	
	public static class ItemMultiplyExecuter implements Listener {
		
		/**
		 * Tracks whether this listener is registered, so repeated update() calls neither
		 * double-register nor unregister twice.
		 */
		private boolean registered;
		
		private ItemMultiplyExecuter() {}
		
		public void update() {
			
			if(Settings.settings.multiply_items) {
				
				if(!registered) {
					
					Bukkit.getPluginManager().registerEvents(this, MobBundle.instance());
				}
				registered = true;
			} else {
				
				if(registered) {
					
					HandlerList.unregisterAll(this);
				}
				registered = false;
			}
		}
		
		@EventHandler(priority = EventPriority.HIGH)
		private void onEntityDropItem(EntityDropItemEvent event) {
			
			Entity entity = event.getEntity();
			
			// Only sheep and chickens have their drops multiplied.
			if(entity instanceof LivingEntity le && (entity instanceof Sheep || entity instanceof Chicken)) {
				
				Item drop = event.getItemDrop();
				ItemStack item = drop.getItemStack();
				// The amount scales by the full stack size: one item from a stack of 5 becomes 5.
				item.setAmount(item.getAmount() * EntityManager.getStack(le));
				drop.setItemStack(item);
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	private void onSheepDye(SheepDyeWoolEvent event) {
		
		EntityManager.unstackDyed(event.getEntity());
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	private void onCreeperCharge(CreeperPowerEvent event) {
		
		Creeper creeper = event.getEntity();
		
		// Only lightning striking an uncharged creeper is caught. The charge is cancelled, and
		// unstackCharged handles the creeper instead.
		if(event.getLightning() != null && !creeper.isPowered()) {
			
			event.setCancelled(true);
			
			EntityManager.unstackCharged(creeper);
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	private void onEntityAttack(EntityDamageByEntityEvent event) {
		
		Entity entity = event.getDamager();
		
		Entity damaged = event.getEntity();
		
		// Only living damagers hitting players are scaled, so a projectile as damager is left
		// alone.
		if(entity instanceof LivingEntity le && damaged instanceof Player) {
			
			if(!Settings.settings.damage_multiplier_enabled) {
				
				return;
			}
			
			int s = EntityManager.getStack(le) - 1;
			
			if(s > 0) {
				
				// With an increase of 0.5 and a stack of 3, s = 2, so the factor is 1 + 0.5 * 2 =
				// 2 and 4 damage becomes 8.
				double damage = event.getDamage() * (1 + Settings.settings.damage_multiplier_increase * s);
				
				event.setDamage(damage);
			}
		}
	}
}
