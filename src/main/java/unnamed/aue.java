/*
 * Reads, updates and builds LicenseBean groups; the builder copies the client settings into a
 * Licenta_App group.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import ro.deversoft.licensing.noarch.beans.LicenseBean;

public class aue {

	public static String a(final LicenseBean lb, final String group, final String key) {
		final Map<String, String> g = lb.getGroups().get(group);
		return g == null ? null : g.get(key);
	}

	/**
	 * A missing group or key gives false and changes nothing, so no key is ever added.
	 */
	public static boolean a(final LicenseBean lb, final String group, final String key, final String value) {
		final Map<String, String> g = lb.getGroups().get(group);
		if (g == null || !g.containsKey(key)) {
			return false;
		}
		g.put(key, value);
		return true;
	}

	public static LicenseBean a(final aoT syskey, final aoU client) {
		final LicenseBean lb = new LicenseBean();
		final Map<String, String> app = new LinkedHashMap<>(client.a);
		// An empty syskey vector makes get(0) throw ArrayIndexOutOfBoundsException.
		app.put(aua.hdd_id.name(), syskey.a.get(0));
		lb.getGroups().put(atZ.Licenta_App.name(), app);
		return lb;
	}
}
