/*
 * Fills the four vectors given from comma lists in LicensingPanelsRO.properties, found on the
 * classpath beside this class, under the keys app.panels, app.configGroups, app.functions and
 * app.modules; a missing key adds nothing.
 */
package ro.ixsanix.utils.licensing;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

import unnamed.auI;

public class LicensingPanelsRO {

	public static void loadAllForApp(final String app, final Vector<String> panels, final Vector<String> configGroups,
			final Vector<String> functions, final Vector<String> modules) {
		final Properties p = new Properties();
		try (InputStream in = LicensingPanelsRO.class.getResourceAsStream("LicensingPanelsRO.properties")) {
			p.load(in);
		} catch (final IOException e) {
			auI.a(LicensingPanelsRO.class, e);
		}
		add(p.getProperty(app + ".panels", ""), panels);
		add(p.getProperty(app + ".configGroups", ""), configGroups);
		add(p.getProperty(app + ".functions", ""), functions);
		add(p.getProperty(app + ".modules", ""), modules);
	}

	private static void add(final String list, final Vector<String> to) {
		// Blank items are dropped and the rest trimmed, e.g. " a, ,b " adds a and b; repeated
		// items are added again.
		for (final String s : list.split(",")) {
			if (!s.isBlank()) {
				to.add(s.trim());
			}
		}
	}
}
