/*
 * Base class for panels that show a single-selection table filled from getData. init creates the
 * model and the table through subclass hooks, places a scroll pane above an optional bottom panel
 * and applies an optional decorator. refresh reloads the model from getData, and it needs init to
 * have run first, because tm is assigned only there.
 */
package ro.ixsanix.utils.gui.table;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import unnamed.aki;
import unnamed.amD;
import unnamed.aoA;
import unnamed.aoC;
import unnamed.aoy;
import unnamed.aoz;

public abstract class AbstractListPanel extends aki {

	public JScrollPane	         scrollPane;
	public JTable	             table;
	public aoz	             tm;
	public JPanel	             bottomPanel;

	public aoC	action;

	public abstract Vector getData();

	public abstract aoz createTableModel();

	public abstract JPanel createBottomPanel();

	/**
	 * When antiHrabandre is true, auto-resize is turned off, so columns keep their own widths and
	 * the scroll pane can scroll sideways. getData is called twice in this method, once before the
	 * layout and once after it.
	 */
	public final void init(final boolean antiHrabandre) {
		tm = createTableModel();
		table = new JTable(tm);
		if (antiHrabandre) {
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// An unfinished cell edit is ended when the table loses focus.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		table.addMouseListener(new aoy(this));
		tm.a(getData());
		this.setLayout(new GridBagLayout());
		final GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.gridheight = 1;
		c.gridwidth = 1;
		c.insets = new Insets(2, 0, 2, 0);
		c.gridx = 0;
		c.gridy = 0;
		// Only the table's row gets vertical weight. The weight is reset to 0 before the bottom
		// panel is added, so any extra height goes to the table.
		c.weighty = 1.0;
		scrollPane = new JScrollPane(table);
		this.add(scrollPane, c);
		c.weighty = 0;
		final JPanel bottomPanel = createBottomPanel();
		if (bottomPanel != null) {
			// The bottom panel goes in row 1, under the table, and keeps the same full-width fill.
			c.gridy++;
			this.add(bottomPanel, c);
		}
		tm.a(getData());

		final aoA decorator = getTableDecorator();
		if (decorator != null) {
			amD.a(table, decorator);
		}
	}

	/**
	 * By default there is no decorator. A subclass that returns one has init pass it to amD.a
	 * together with the table.
	 */
	public aoA getTableDecorator() {
		return null;
	}

	public void refresh() {
		tm.a(getData());
	}

}
