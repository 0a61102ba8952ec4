/*
 * Records timestamped events for each application id and queries the earliest or latest event
 * dates, with type 0 and type 1 kept apart in the SQL. The constructor builds all statements, so
 * an instance can be used as soon as it exists. The max and min queries return one row holding
 * null when nothing matches, so those methods return null. compare orders such nullable timestamps
 * with null first.
 */
package ro.ixsanix.utils.events.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import unnamed.alH;
import unnamed.alq;
import unnamed.alr;

public class EventsImpl implements alr {

	public PreparedStatement selectEvents;
	private PreparedStatement insertEvent;
	private PreparedStatement maxDateType1;
	public PreparedStatement minDateType0;
	private PreparedStatement maxDateType0;
	public PreparedStatement minDateType1After;
	public PreparedStatement maxDateType0Before;

	private alq statements;

	public EventsImpl(alq statements) {
		this.statements = statements;
		buildPreparedStatements();
	}

	@Override
	public void buildPreparedStatements() {
		insertEvent = statements.a("insert into events ( date, type, app_id ) values ( ?, ?, ?)");
		maxDateType0 = statements
				.a("select max(date) from events where type = 0 and app_id = ?");
		maxDateType1 = statements
				.a("select max(date) from events where type = 1 and app_id = ?");
		minDateType1After = statements
				.a("select min(date) from events where type = 1 and date > ? and app_id = ?");
		maxDateType0Before = statements
				.a("select max(date) from events where type = 0 and date < ? and app_id = ?");
		minDateType0 = statements
				.a("select min(date) from events where type = 0 and app_id = ?");
		selectEvents = statements
				.a("select * from events where type = 0 and app_id = ? order by date");
	}

	/**
	 * The event's a_2 value is passed to Timestamp as epoch milliseconds, and a and b fill the
	 * type and app_id columns in that order.
	 */
	public final void insert(alH e) throws SQLException {
		insertEvent.setTimestamp(1, new Timestamp(e.a_2));
		insertEvent.setInt(2, e.a);
		insertEvent.setInt(3, e.b);
		insertEvent.execute();
	}

	/**
	 * Returns the newest type 1 date for appId, or null when that application has no such event.
	 * SQLException propagates to the caller.
	 */
	public final Timestamp getMaxDateType1(int appId) throws SQLException {
		Timestamp retval = null;
		maxDateType1.setInt(1, appId);
		ResultSet rs = maxDateType1.executeQuery();
		if (rs.next()) {
			retval = rs.getTimestamp(1);
		}
		rs.close();
		return retval;
	}

	/**
	 * Uses the same query pattern for type 0 events. The SQLException goes through sneakyThrow, so
	 * this method declares no checked exception but callers still receive the original exception.
	 */
	public final Timestamp getMaxDateType0(int appId) {
		try {
			Timestamp retval = null;
			maxDateType0.setInt(1, appId);
			ResultSet rs = maxDateType0.executeQuery();
			if (rs.next()) {
				retval = rs.getTimestamp(1);
			}
			rs.close();
			return retval;
		} catch (SQLException ex) {
			throw sneakyThrow(ex);
		}
	}

	/**
	 * A null date counts as earlier than any date: compare(null, t) is -1, compare(t, null) is 1,
	 * and two nulls give 0. Otherwise the millisecond values decide, so 2000 against 1000 gives
	 * +1.
	 */
	public static long compare(Timestamp date1, Timestamp date2) {
		if (date1 == null) {
			if (date2 != null) {
				return -1;
			} else {
				return 0;
			}
		} else if (date2 == null) {
			if (date1 != null) {
				return 1;
			} else {
				return 0;
			}
		} else if (date1.getTime() > date2.getTime()) {
			return +1;
		} else if (date1.getTime() < date2.getTime()) {
			return -1;
		} else {
			return 0;
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the throwable is thrown as it is. The
		// RuntimeException return type only lets callers write "throw sneakyThrow(ex)".
		throw (T) thrown;
	}

}
