// Bukkit stand-in
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class PlayerInteractAtEntityEvent extends PlayerInteractEntityEvent {
	public PlayerInteractAtEntityEvent(Player p, Entity e, EquipmentSlot hand) { super(p, e, hand); }
}
