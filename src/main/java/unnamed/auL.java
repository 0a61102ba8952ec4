/*
 * Ends the JVM with exit status 1.
 */
package unnamed;

public class auL {

	public static void a() {
		System.exit(1);
	}
}
