/*
 * Callback that sends a licence request with its reason and installation UUID.
 */
package unnamed;

import java.util.UUID;

import ro.deversoft.licensing.noarch.beans.LicenseBean;
import ro.deversoft.licensing.noarch.v2024.LicenseRequestType;

public interface auo {

	void a(LicenseBean lb, LicenseRequestType reason, UUID installId);
}
