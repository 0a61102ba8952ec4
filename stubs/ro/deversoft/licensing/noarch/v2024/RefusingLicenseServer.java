// Stand-in for the licence server (outside, not to be had): it always refuses. Every request is
// answered with a response that carries no licence and no URL. It makes and accepts no licence key.
package ro.deversoft.licensing.noarch.v2024;

import java.util.UUID;

import ro.deversoft.licensing.noarch.beans.LicenseBean;
import unnamed.auo;

public class RefusingLicenseServer implements auo {

	private final LicenseBeaconResponseProcessor processor;

	public RefusingLicenseServer(final LicenseBeaconResponseProcessor processor) {
		this.processor = processor;
	}

	@Override
	public void a(final LicenseBean lb, final LicenseRequestType reason, final UUID installId) {
		System.err.println("Licence server stand-in: request " + reason + " for install " + installId
				+ " refused (no licence server here)");
		processor.processResponse(new LicenseBeaconResponse(null, null, null, null));
	}
}
