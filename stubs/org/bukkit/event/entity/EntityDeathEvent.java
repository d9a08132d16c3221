// Bukkit stand-in
package org.bukkit.event.entity;

import java.util.List;
import lombok.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

@Getter @AllArgsConstructor
public class EntityDeathEvent extends EntityEvent {
	final LivingEntity entity;
	final List<ItemStack> drops;
	@Setter int droppedExp;
}
