/*
 * Mutable holder of two ints and a long, filled before EventsImpl.insert.
 */
package unnamed;

public class alH {

	public int a;
	public long a_2;
	public int b;
}
