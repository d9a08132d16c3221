// Bukkit stand-in
package org.bukkit.inventory;

import lombok.*;

@Getter @Setter
public class PlayerInventory {
	ItemStack itemInMainHand, itemInOffHand;
}
