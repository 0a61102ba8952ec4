/*
 * Swing and desktop helpers around a shared frame: decorating a table's cells, opening a URL or
 * logging it, and pairing a LicenseBean with this installation's stored UUID.
 */
package unnamed;

import java.awt.Component;
import java.awt.Desktop;
import java.net.URI;
import java.util.UUID;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ro.deversoft.licensing.noarch.beans.LicenseBean;

public class amD {

	public static JFrame a_2;

	public static void a(final JTable table, final aoA decorator) {
		table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			@Override
			public Component getTableCellRendererComponent(final JTable t, final Object value, final boolean isSelected,
					final boolean hasFocus, final int row, final int column) {
				final Component cell = super.getTableCellRendererComponent(t, value, isSelected, hasFocus, row, column);
				// Runs after the default renderer has set text and colours, so the decorator's
				// changes win for every Object-typed column.
				decorator.a(t, cell, row, column);
				return cell;
			}
		});
	}

	public static void a(final String url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
				return;
			}
		} catch (final Exception e) {
			auI.a(amD.class, e);
		}
		auI.e(amD.class, "Deschideti in browser: " + url);
	}

	public static Object[] a(final LicenseBean lb) {
		// The id is made once and saved, so later calls give the same UUID; a stored value that is
		// not a UUID makes fromString throw IllegalArgumentException.
		String installId = akO.a().a("install_id", "");
		if (installId.isEmpty()) {
			installId = UUID.randomUUID().toString();
			akO.a().c("install_id", installId);
		}
		return new Object[] { lb, UUID.fromString(installId) };
	}
}
