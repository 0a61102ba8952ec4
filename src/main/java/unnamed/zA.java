/*
 * Holds one fixed string constant.
 */
package unnamed;

public class zA {

	public static final String a_29 = "ixsanix-documente-2018";
}
