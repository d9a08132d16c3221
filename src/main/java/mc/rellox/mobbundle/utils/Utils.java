/*
 * Holds one shared Random, reached as Utils.r.
 */
package mc.rellox.mobbundle.utils;

import java.util.Random;

public final class Utils {
	
	public static final Random r = new Random();
}
