// Stand-in for the outside utility library's validators (not to be had).
package ro.deversoft.utils.noarch;

import java.text.DateFormat;
import java.text.ParseException;

public class Validators {

	public static boolean correctDate(final String text, final DateFormat format) {
		try {
			return text != null && format.format(format.parse(text)).equals(text);
		} catch (final ParseException e) {
			return false;
		}
	}
}
