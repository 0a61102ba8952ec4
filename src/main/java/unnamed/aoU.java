/*
 * Maps each akR name to its saved setting, or "", in declaration order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class aoU {

	public final Map<String, String> a = new LinkedHashMap<>();

	public aoU() {
		for (final akR t : akR.values()) {
			a.put(t.name(), akO.a().a(t.name(), ""));
		}
	}
}
