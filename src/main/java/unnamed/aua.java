/*
 * Key names inside the Licenta_App group, used by name.
 */
package unnamed;

public enum aua {
	hdd_id, major_version
}
