/*
 * Spawn tag stored per entity by EntityManager; stacks merge only when their tags match.
 */
package mc.rellox.mobbundle.entities;

public enum StackingType {
	
	SPAWNER;
}
