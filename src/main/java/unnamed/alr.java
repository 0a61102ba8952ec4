/*
 * Contract for objects that prepare their SQL statements in one call.
 */
package unnamed;

public interface alr {

	void buildPreparedStatements();
}
