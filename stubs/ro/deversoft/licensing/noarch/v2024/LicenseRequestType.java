// Stand-in for the outside licensing library's enum (not to be had).
package ro.deversoft.licensing.noarch.v2024;

public enum LicenseRequestType {
	NO_LICENSE_ON_CLIENT, INVALID_LICENSE, MUST_EXTEND
}
