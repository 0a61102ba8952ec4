// Stand-in for the outside licensing library's interface (not to be had).
package ro.deversoft.licensing.noarch.v2024;

public interface LicenseBeaconResponseProcessor {

	void processResponse(LicenseBeaconResponse response);
}
