/*
 * One constant, CUI, carrying a prompt text; aoU reads a setting under its name.
 */
package unnamed;

public enum akR {

	CUI("Introduceti CUI-ul firmei:");

	public final String message;

	akR(final String message) {
		this.message = message;
	}
}
