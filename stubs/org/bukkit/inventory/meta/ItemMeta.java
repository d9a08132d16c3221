// Bukkit stand-in
package org.bukkit.inventory.meta;

import lombok.*;

@Getter @Setter
public class ItemMeta {
	String displayName;
	public boolean hasDisplayName() { return displayName != null; }
}
