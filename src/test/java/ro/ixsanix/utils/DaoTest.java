/*
 * Database tests on the server named by IXSANIX_DB_URL, sharing one connection, statement factory
 * and DocumenteDao. They check that document versions are stored unreadable and come back
 * decrypted newest first, and that renaming and deleting a file work. They check that events of
 * different apps stay apart, with the expected minimum and maximum dates, and that
 * EventsImpl.compare puts null first. The event assertions hold only if nothing else has stored
 * events for apps 1 to 3; for example, Example stores app 1 events at the current time.
 */
package ro.ixsanix.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ro.ixsanix.utils.documente.DocumenteDao;
import ro.ixsanix.utils.events.db.EventsImpl;
import unnamed.alH;
import unnamed.alq;

class DaoTest {

	static alq statements;
	static DocumenteDao dao;

	@BeforeAll
	static void connect() throws SQLException {
		statements = new alq(DriverManager.getConnection(System.getenv("IXSANIX_DB_URL")));
		dao = new DocumenteDao(statements);
		dao.buildPreparedStatements();
	}

	/**
	 * Runs insertFile and lastval() on the same connection, so the id is this file's; PostgreSQL
	 * returns lastval() as a bigint, hence the cast through Number.
	 */
	static int newFile(final String filename) throws SQLException {
		dao.insertFile.setString(1, "Titlu");
		dao.insertFile.setString(2, filename);
		dao.insertFile.execute();
		return ((Number) first(statements.a("select lastval()"))).intValue();
	}

	static List<Object> column(final PreparedStatement ps, final String column) throws SQLException {
		final List<Object> values = new ArrayList<>();
		try (ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				values.add(rs.getObject(column));
			}
		}
		return values;
	}

	/**
	 * Gives the first column of the first row, or null when there are no rows.
	 */
	static Object first(final PreparedStatement ps) throws SQLException {
		try (ResultSet rs = ps.executeQuery()) {
			return rs.next() ? rs.getObject(1) : null;
		}
	}

	@Test
	void documentVersionsAreEncryptedAndComeBackNewestFirst() throws Exception {
		final int id = newFile("contract.txt");
		// The length 2 matches the two bytes of "v1".
		dao.addVersion(id, "ana", "prima", new ByteArrayInputStream("v1".getBytes()), 2);
		dao.addVersion(id, "ana", "a doua", new ByteArrayInputStream("v2".getBytes()), 2);
		dao.selectVersions.setInt(1, id);
		final List<String> versions = new ArrayList<>();
		for (final Object bytes : column(dao.selectVersions, "decrypted_bytes")) {
			versions.add(new String((byte[]) bytes));
		}
		// The second version added must come back first.
		assertEquals(List.of("v2", "v1"), versions);
		// No stored bytes value may equal any decrypted text, so the table does not hold plain
		// content.
		for (final Object stored : column(statements.a("select bytes from file_versions where id_file = " + id), "bytes")) {
			assertFalse(versions.contains(new String((byte[]) stored)));
		}

		dao.updateFile.setString(1, "Contract");
		dao.updateFile.setString(2, "contract-2.txt");
		dao.updateFile.setInt(3, id);
		dao.updateFile.execute();
		dao.selectFilesByName.setString(1, "contract-2.txt");
		// One row per stored version is expected: the renamed file has two versions, so its title
		// appears twice, and the next test finds a file without versions not at all.
		assertEquals(List.of("Contract", "Contract"), column(dao.selectFilesByName, "title"));

		dao.deleteFile.setInt(1, id);
		dao.deleteFile.execute();
		// Deleting the file must also remove its versions; count(*) is a bigint, so the expected
		// value is 0L.
		assertEquals(0L, first(statements.a("select count(*) from file_versions where id_file = " + id)));
	}

	@Test
	void aFileWithoutVersionsHasNoneAndIsNotFoundByName() throws Exception {
		final int id = newFile("gol.txt");
		dao.selectVersions.setInt(1, id);
		assertEquals(List.of(), column(dao.selectVersions, "decrypted_bytes"));
		dao.selectFilesByName.setString(1, "gol.txt");
		assertEquals(List.of(), column(dao.selectFilesByName, "id"));
	}

	static void event(final EventsImpl events, final int type, final long date, final int app) throws SQLException {
		final alH e = new alH();
		e.a = type;
		e.a_2 = date;
		e.b = app;
		events.insert(e);
	}

	@Test
	void eventsOfTwoAppsDoNotMix() throws Exception {
		final EventsImpl events = new EventsImpl(statements);
		event(events, 0, 1000, 1);
		event(events, 1, 3000, 1);
		event(events, 0, 5000, 1);
		event(events, 0, 9000, 2);
		// App 1 has type 0 at 1000 and 5000, so the maximum is 5000; its only type 1 is at 3000;
		// app 2 has only type 0 at 9000; app 3 has nothing, so null.
		assertEquals(5000, events.getMaxDateType0(1).getTime());
		assertEquals(3000, events.getMaxDateType1(1).getTime());
		assertEquals(9000, events.getMaxDateType0(2).getTime());
		assertNull(events.getMaxDateType1(2));
		assertNull(events.getMaxDateType0(3));

		events.minDateType0.setInt(1, 1);
		// The earliest type 0 for app 1 is 1000.
		assertEquals(1000, ((Timestamp) first(events.minDateType0)).getTime());
		events.minDateType1After.setTimestamp(1, new Timestamp(2000));
		events.minDateType1After.setInt(2, 1);
		// The only type 1 event for app 1 later than 2000 is at 3000.
		assertEquals(3000, ((Timestamp) first(events.minDateType1After)).getTime());
		events.maxDateType0Before.setTimestamp(1, new Timestamp(5000));
		events.maxDateType0Before.setInt(2, 1);
		// A bound of 5000 gives 1000 rather than 5000, so the bound itself is excluded.
		assertEquals(1000, ((Timestamp) first(events.maxDateType0Before)).getTime());
	}

	@Test
	void compareOrdersTimestampsNullsFirst() {
		final Timestamp early = new Timestamp(1000);
		final Timestamp late = new Timestamp(2000);
		// Expected contract: -1, 0 or 1, with null below any timestamp and two nulls equal.
		assertEquals(0, EventsImpl.compare(null, null));
		assertEquals(-1, EventsImpl.compare(null, early));
		assertEquals(1, EventsImpl.compare(early, null));
		assertEquals(-1, EventsImpl.compare(early, late));
		assertEquals(1, EventsImpl.compare(late, early));
		assertEquals(0, EventsImpl.compare(early, new Timestamp(1000)));
	}
}
