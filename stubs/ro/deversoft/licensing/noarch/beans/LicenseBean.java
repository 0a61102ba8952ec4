// Stand-in for the outside licensing library's licence bean (not to be had): groups of key -> value.
package ro.deversoft.licensing.noarch.beans;

import java.util.LinkedHashMap;
import java.util.Map;

public class LicenseBean {

	private Map<String, Map<String, String>> groups = new LinkedHashMap<>();

	public Map<String, Map<String, String>> getGroups() {
		return groups;
	}
}
