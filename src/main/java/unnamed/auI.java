/*
 * Logging helpers that name the java.util.logging logger after the Class given, or after the class
 * of an instance; a logs a throwable at SEVERE, e a warning, f a severe message.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class auI {

	public static void a(final Object source, final Throwable t) {
		log(source).log(Level.SEVERE, t.toString(), t);
	}

	public static void e(final Object source, final String message) {
		log(source).warning(message);
	}

	public static void f(final Object source, final String message) {
		log(source).severe(message);
	}

	private static Logger log(final Object source) {
		return Logger.getLogger((source instanceof Class ? (Class<?>) source : source.getClass()).getName());
	}
}
