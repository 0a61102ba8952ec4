/*
 * Group names in a LicenseBean, used as keys by name.
 */
package unnamed;

public enum atZ {
	Licenta_App, Programe, Module, Syskey
}
