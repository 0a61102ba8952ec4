/*
 * Wraps one JDBC connection and prepares statements on it, rethrowing SQLException as an unchecked
 * RuntimeException.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class alq {

	private final Connection connection;

	public alq(final Connection connection) {
		this.connection = connection;
	}

	public PreparedStatement a(final String sql) {
		try {
			return connection.prepareStatement(sql);
		} catch (final SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
