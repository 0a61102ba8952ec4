/*
 * Turns a named group into key-value pairs in the map's iteration order; a missing group gives an
 * empty vector, never null.
 */
package unnamed;

import java.util.Map;
import java.util.Vector;

import ro.deversoft.licensing.noarch.beans.LicenseBean;

public class aum {

	public Vector<aui> a(final LicenseBean lb, final String group) {
		final Vector<aui> lines = new Vector<>();
		final Map<String, String> g = lb.getGroups().get(group);
		if (g != null) {
			for (final Map.Entry<String, String> e : g.entrySet()) {
				lines.add(new aui(e.getKey(), e.getValue()));
			}
		}
		return lines;
	}
}
