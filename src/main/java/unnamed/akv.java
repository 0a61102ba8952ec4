/*
 * Serialises a LicenseBean to JSON with a default Gson.
 */
package unnamed;

import com.google.gson.Gson;

import ro.deversoft.licensing.noarch.beans.LicenseBean;

public class akv {

	public static String a(final LicenseBean lb) {
		return new Gson().toJson(lb);
	}
}
