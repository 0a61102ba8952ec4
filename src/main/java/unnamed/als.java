/*
 * Holds the shared connection and reads major from the first db_version row; any error, including
 * an unset connection, or no row gives null.
 */
package unnamed;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class als {

	public static Connection a;

	public static Integer a_2() {
		try (Statement s = a.createStatement(); ResultSet rs = s.executeQuery("select major from db_version")) {
			return rs.next() ? rs.getInt(1) : null;
		} catch (final Exception e) {
			return null;
		}
	}
}
