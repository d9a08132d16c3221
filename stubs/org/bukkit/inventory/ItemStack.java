// Bukkit stand-in
package org.bukkit.inventory;

import lombok.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@Getter @AllArgsConstructor
public class ItemStack {
	final Material type;
	@Setter int amount;
	/**
	 * Not copied, unlike Bukkit.
	 */
	final ItemMeta itemMeta = new ItemMeta();
}
