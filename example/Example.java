// The library's caller, in short: documents and events on PostgreSQL, the versions in a list panel,
// and the licence check at start against the licence server's stand-in, which always refuses.
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ro.deversoft.licensing.noarch.v2024.RefusingLicenseServer;
import ro.ixsanix.utils.documente.DocumenteDao;
import ro.ixsanix.utils.events.db.EventsImpl;
import ro.ixsanix.utils.gui.table.AbstractListPanel;
import ro.ixsanix.utils.licensing.LicenseManager;
import ro.ixsanix.xmllauncher.XmlLauncher;
import unnamed.alH;
import unnamed.alq;
import unnamed.als;
import unnamed.amD;
import unnamed.aoz;

/**
 * Runs the library end to end. It points the program folder at target/example and opens a JDBC
 * connection from IXSANIX_DB_URL, which is shared through als.a and an alq statement factory. It
 * stores two versions of one document, reads them back into a list, records one event of each type
 * and prints the latest date of each. It then shows the versions in a Swing window and runs a
 * licence check. Later steps reuse the connection, the new file id and the versions vector built
 * earlier, so the steps must keep this order.
 */
public class Example {

	public static void main(final String[] args) throws Exception {
		final File home = new File("target/example");
		home.mkdirs();
		// Set before akO.a() first runs, because akO fixes its settings file from XmlLauncher.a
		// when it builds its single instance.
		XmlLauncher.a = home.getAbsolutePath();
		// An unset variable gives a null URL, for which DriverManager throws SQLException; there
		// is no fallback.
		final Connection connection = DriverManager.getConnection(System.getenv("IXSANIX_DB_URL"));
		als.a = connection;
		final alq statements = new alq(connection);

		final DocumenteDao documente = new DocumenteDao(statements);
		documente.buildPreparedStatements();
		documente.insertFile.setString(1, "Contract");
		documente.insertFile.setString(2, "contract.txt");
		documente.insertFile.execute();
		// PostgreSQL's lastval() returns the last sequence value drawn in this session, here the
		// id of the file just inserted.
		final ResultSet id = statements.a("select lastval()").executeQuery();
		id.next();
		for (final String text : new String[] { "Versiunea 1", "Versiunea 2" }) {
			final byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
			// id.getInt(1) is read again on each pass, and the result set stays on its one row.
			documente.addVersion(id.getInt(1), "ana", text, new ByteArrayInputStream(bytes), bytes.length);
		}
		documente.selectVersions.setInt(1, id.getInt(1));
		final Vector<String> versions = new Vector<>();
		final ResultSet rs = documente.selectVersions.executeQuery();
		while (rs.next()) {
			// Each entry is the filename, a colon, then the decrypted_bytes text, e.g. x.txt and
			// Versiunea 1 give "x.txt: Versiunea 1".
			versions.add(rs.getString("filename") + ": " + new String(rs.getBytes("decrypted_bytes"), StandardCharsets.UTF_8));
		}
		versions.forEach(System.out::println);

		final EventsImpl events = new EventsImpl(statements);
		for (int type = 0; type <= 1; type++) {
			final alH e = new alH();
			// Type runs 0 then 1 with b set to 1, so both getMaxDate calls for 1 below have a
			// matching event.
			e.a = type;
			e.a_2 = System.currentTimeMillis();
			e.b = 1;
			events.insert(e);
		}
		System.out.println("Ultimele evenimente: tip 0 " + events.getMaxDateType0(1) + ", tip 1 " + events.getMaxDateType1(1));

		// invokeAndWait builds and shows the window on the event dispatch thread and blocks main
		// until it is done, so the licence check starts only after the frame is visible.
		SwingUtilities.invokeAndWait(() -> {
			final AbstractListPanel panel = new AbstractListPanel() {
				public Vector getData() {
					return versions;
				}

				public aoz createTableModel() {
					return new aoz() {
						public int getColumnCount() {
							return 1;
						}

						public String getColumnName(final int column) {
							return "Versiuni (dublu click)";
						}

						public Object getValueAt(final int row, final int column) {
							return a.get(row);
						}
					};
				}

				public JPanel createBottomPanel() {
					return null;
				}

				public void doStuff() {
				}
			};
			panel.init(false);
			// aoy reads action on every click and ignores clicks while it is null, so from here on
			// a double click prints the chosen version string.
			panel.action = row -> System.out.println("Ales: " + row);
			// DISPOSE_ON_CLOSE closes only this window, so the JVM can still exit once no other
			// non-daemon threads remain.
			amD.a_2 = new JFrame("ro.ixsanix.utils");
			amD.a_2.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			amD.a_2.add(panel);
			amD.a_2.pack();
			amD.a_2.setVisible(true);
		});

		final LicenseManager licenses = LicenseManager.getInstance();
		licenses.setNewLicenseManager(new RefusingLicenseServer(licenses));
		licenses.verifyLicense();
	}
}
