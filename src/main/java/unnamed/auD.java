/*
 * One shared, reassignable yyyy-MM-dd date format.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class auD {

	public static DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
}
