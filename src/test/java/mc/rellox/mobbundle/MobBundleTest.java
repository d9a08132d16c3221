/*
 * JUnit tests that enable the plugin through the Bukkit stub, spawn mobs into its one world, fire
 * events and run scheduler ticks, then check stack sizes, drops, damage and messages. Only the
 * world's entities are reset before each test. EntityManager's maps and Settings are static and
 * shared, so any test that changes Settings sets it back.
 */
package mc.rellox.mobbundle;

import static org.bukkit.Material.*;
import static org.bukkit.entity.EntityType.*;
import static org.junit.Assert.*;

import java.util.*;
import mc.rellox.mobbundle.configuration.*;
import mc.rellox.mobbundle.entities.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.loot.LootTable;
import org.junit.*;

public class MobBundleTest {
	
	static World w;
	
	Player p = new Player();
	
	Settings s = Settings.settings;
	
	@BeforeClass
	public static void enable() throws Exception {
		
		Bukkit.load();
		w = Bukkit.getWorlds().get(0);
	}
	
	@Before
	public void clear() {
		
		// Old EntityManager entries stay, but new entities get new random UUIDs.
		w.entities.clear();
	}
	
	<T extends LivingEntity> T mob(EntityType type, int stack) {
		
		T le = (T) w.spawnEntity(new Location(w, 0, 0, 0), type);
		// Set after spawnEntity has already fired the spawn event, so spawn listeners saw the
		// default stack of 1.
		EntityManager.setStack(le, stack);
		return le;
	}
	
	String stacks() {
		
		// 100 ticks, the default timer_time, pass before stacks are listed in spawn order.
		Bukkit.tick(100);
		return w.getLivingEntities().stream().map(EntityManager::getStack).toList().toString();
	}
	
	<E extends Event> E call(E e) {
		
		Bukkit.getPluginManager().callEvent(e);
		return e;
	}
	
	boolean use(LivingEntity le, Material type, String name) {
		
		ItemStack item = new ItemStack(type, 1);
		// This works because the stub's getItemMeta returns the stack's own meta.
		item.getItemMeta().setDisplayName(name);
		p.getInventory().setItemInMainHand(item);
		call(new PlayerInteractAtEntityEvent(p, le, EquipmentSlot.HAND));
		// Only the plain interact event's cancellation is returned; the stub dispatches by exact
		// class, so the at-event reaches only its own handlers.
		return call(new PlayerInteractEntityEvent(p, le, EquipmentSlot.HAND)).isCancelled();
	}
	
	@Test
	public void start() {
		
		assertEquals(2, Bukkit.getPluginManager().listeners.size());
		assertEquals(1, Bukkit.tasks.size());
	}
	
	@Test
	public void spawnerSpawnsJoin() {
		
		mob(SHEEP, 1);
		for(int i = 0; i < 2; i++) {
			
			w.spawnEntity(new Location(w, 0, 0, 0), SHEEP, CreatureSpawnEvent.SpawnReason.SPAWNER);
		}
		assertEquals("[1, 2]", stacks());
	}
	
	@Test
	public void timerMergesAlikeOnly() {
		
		mob(SHEEP, 1);
		mob(SHEEP, 1);
		w.spawnEntity(new Location(w, 9, 0, 0), SHEEP);
		this.<Sheep>mob(SHEEP, 1).setBaby();
		mob(SHEEP, 1).setCustomName("Bob");
		SpawningManager.addAsNew(mob(SHEEP, 1));
		s.ignored.add(CHICKEN);
		mob(CHICKEN, 1);
		mob(CHICKEN, 1);
		// Only the first two sheep are expected to merge; the distant, baby, named, addAsNew and
		// ignored mobs each stay at 1.
		assertEquals("[2, 1, 1, 1, 1, 1, 1]", stacks());
		s.ignored.clear();
	}
	
	@Test
	public void deathLeavesRest() {
		
		Sheep sheep = mob(SHEEP, 5);
		sheep.setColor(DyeColor.RED);
		mob(SHEEP, 3);
		call(new EntityDeathEvent(sheep, null, 0));
		// The event does not remove the dead sheep here, so the test removes it.
		sheep.remove();
		Bukkit.tick(100);
		// Expected: the white stack of 3 untouched and a stack of 4 left from the red 5.
		assertEquals("[3, 4]", stacks());
	}
	
	@Test
	public void listedCauseKillsWholeStack() {
		
		Sheep sheep = mob(SHEEP, 5);
		sheep.setLootTable(new LootTable(new ItemStack(STICK, 1)));
		sheep.setLastDamageCause(new EntityDamageEvent(sheep, EntityDamageEvent.DamageCause.LAVA, 1));
		var e = call(new EntityDeathEvent(sheep, new ArrayList<>(List.of(new ItemStack(STICK, 1))), 7));
		assertEquals(5, e.getDrops().size());
		// Expected experience 7 × 5 = 35 for the stack of 5.
		assertEquals(35, e.getDroppedExp());
	}
	
	@Test
	public void tamingUnstacks() {
		
		Wolf wolf = mob(WOLF, 3);
		// Without mobbundle.entity.tame, the taming is expected to be cancelled and
		// permission_tame sent.
		assertTrue(call(new EntityTameEvent(wolf, p)).isCancelled());
		p.permissions.add("mobbundle.entity.tame");
		call(new EntityTameEvent(wolf, p));
		assertEquals(List.of(Language.language.permission_tame), p.messages);
		assertEquals("[1, 2]", stacks());
	}
	
	@Test
	public void nameTagUnstacks() {
		
		LivingEntity le = mob(SHEEP, 3);
		assertTrue(use(le, NAME_TAG, "Bob"));
		p.permissions.add("mobbundle.entity.name");
		use(le, NAME_TAG, null);
		assertEquals("[3]", stacks());
		use(le, NAME_TAG, "Bob");
		assertEquals("[1, 2]", stacks());
	}
	
	@Test
	public void stackingWandSetsStack() {
		
		LivingEntity le = mob(SHEEP, 1);
		use(le, STICK, "Stacking Wand 16");
		p.permissions.add("mobbundle.wand.stack");
		// 'x' parses to 0 in stackingWandSize, and the stack is expected to stay at 1.
		use(le, STICK, "Stacking Wand x");
		assertEquals("[1]", stacks());
		use(le, STICK, "Stacking Wand 16");
		assertEquals("[16]", stacks());
	}
	
	@Test
	public void killWandKillsOneOrAll() {
		
		p.permissions.add("mobbundle.wand.kill");
		// Not sneaking: one of the 3 dies, leaving a new entity with 2.
		use(mob(SHEEP, 3), STICK, "Killing Wand");
		assertEquals("[2]", stacks());
		p.setSneaking(true);
		use(w.getLivingEntities().get(0), STICK, "Killing Wand");
		assertEquals("[]", stacks());
	}
	
	@Test
	public void dropsMultiply() {
		
		LivingEntity le = mob(SHEEP, 6);
		Item drop = new Item();
		drop.setItemStack(new ItemStack(STICK, 1));
		s.multiply_items = false;
		Events.ITEM_MULTIPLIER.update();
		call(new EntityDropItemEvent(le, drop));
		s.multiply_items = true;
		Events.ITEM_MULTIPLIER.update();
		call(new EntityDropItemEvent(le, drop));
		assertEquals(6, drop.getItemStack().getAmount());
	}
	
	@Test
	public void dyedSheepLeavesStack() {
		
		Sheep sheep = mob(SHEEP, 3);
		call(new SheepDyeWoolEvent(sheep));
		// The colour changes after the event, so the split happens while the sheep is still white.
		sheep.setColor(DyeColor.RED);
		assertEquals("[1, 2]", stacks());
	}
	
	@Test
	public void struckCreeperLeavesStackCharged() {
		
		call(new CreeperPowerEvent(mob(CREEPER, 3), new Entity()));
		Bukkit.tick(100);
		assertEquals("[1, 2]", stacks());
	}
	
	@Test
	public void damageGrowsWithStack() {
		
		// The creeper stack of 4 is the damager and the player the target, with base damage 2.
		var e = call(new EntityDamageByEntityEvent(mob(CREEPER, 4), p, 2));
		s.damage_multiplier_enabled = false;
		call(e);
		s.damage_multiplier_enabled = true;
		assertEquals(5, e.getDamage(), 0);
	}
}
