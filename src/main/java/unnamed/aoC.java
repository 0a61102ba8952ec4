/*
 * Single-method callback taking one row object.
 */
package unnamed;

public interface aoC {

	void a(Object row);
}
