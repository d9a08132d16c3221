// Bukkit stand-in
package org.bukkit.entity;

import lombok.*;
import org.bukkit.inventory.*;

@Getter @Setter
public class Item extends Entity {
	ItemStack itemStack;
}
