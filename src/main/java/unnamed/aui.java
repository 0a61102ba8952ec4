/*
 * Pair of two mutable strings; aum fills them from a group's key and value.
 */
package unnamed;

public class aui {

	public String a;
	public String b;

	public aui(final String a, final String b) {
		this.a = a;
		this.b = b;
	}
}
