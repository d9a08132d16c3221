// Bukkit stand-in
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

@Getter @AllArgsConstructor
public class PlayerInteractEntityEvent extends Event {
	final Player player;
	final Entity rightClicked;
	final EquipmentSlot hand;
}
