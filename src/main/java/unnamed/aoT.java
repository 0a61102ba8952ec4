/*
 * Holds a string vector as given; aue reads element 0 as hdd_id.
 */
package unnamed;

import java.util.Vector;

public class aoT {

	public final Vector<String> a;

	public aoT(final Vector<String> syskey) {
		a = syskey;
	}
}
