// Bukkit stand-in
package org.bukkit.event.entity;

import lombok.*;
import org.bukkit.entity.*;

@Getter @AllArgsConstructor
public class EntityDropItemEvent extends EntityEvent {
	final Entity entity;
	final Item itemDrop;
}
