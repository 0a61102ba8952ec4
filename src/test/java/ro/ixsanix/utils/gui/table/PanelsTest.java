/*
 * Exercises AbstractListPanel through a two-row subclass, and AbstractAddEditPanel through its
 * save button text, without showing any window. ListPanel returns a copy of its rows and its
 * decorator paints row 1 red.
 */
package ro.ixsanix.utils.gui.table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import unnamed.aoA;
import unnamed.aoz;

class PanelsTest {

	static class ListPanel extends AbstractListPanel {

		final Vector<String> rows = new Vector<>(List.of("a", "b"));

		@Override
		public Vector getData() {
			// A fresh copy on each call, so rows added later appear only after refresh fetches
			// data again.
			return new Vector<>(rows);
		}

		@Override
		public aoz createTableModel() {
			return new aoz() {
				@Override
				public int getColumnCount() {
					return 1;
				}

				@Override
				public Object getValueAt(final int row, final int column) {
					return a.get(row);
				}
			};
		}

		@Override
		public JPanel createBottomPanel() {
			return new JPanel();
		}

		@Override
		public aoA getTableDecorator() {
			// Row is the view row: row 1 ("b") becomes red, every other row black.
			return (table, cell, row, column) -> cell.setForeground(row == 1 ? Color.RED : Color.BLACK);
		}

		@Override
		public void doStuff() {
		}
	}

	@Test
	void listShowsRowsAndBottomPanelThenRefreshes() {
		final ListPanel panel = new ListPanel();
		panel.init(false);
		// Two children are expected after init when createBottomPanel returns a panel.
		assertEquals(2, panel.getComponentCount());
		assertEquals("b", panel.table.getValueAt(1, 0));
		panel.rows.add("c");
		// After "c" is added, refresh must fetch the three rows again.
		panel.refresh();
		assertEquals(3, panel.table.getRowCount());
	}

	@Test
	void onlyADoubleClickHandsTheRowToTheAction() {
		final ListPanel panel = new ListPanel();
		panel.init(false);
		final List<Object> chosen = new ArrayList<>();
		panel.action = chosen::add;
		final Rectangle cell = panel.table.getCellRect(1, 0, true);
		// Sends a single click and then a double click inside row 1; only the second has click
		// count 2, so the action gets just "b".
		for (int clicks = 1; clicks <= 2; clicks++) {
			panel.table.dispatchEvent(new MouseEvent(panel.table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 1,
					cell.y + 1, clicks, false));
		}
		assertEquals(List.of("b"), chosen);
	}

	@Test
	void decoratorChangesTheRenderedCell() {
		final ListPanel panel = new ListPanel();
		panel.init(false);
		// prepareRenderer runs the default renderer and then the decorator for view row 1.
		assertEquals(Color.RED, panel.table.prepareRenderer(panel.table.getCellRenderer(1, 0), 1, 0).getForeground());
	}

	@Test
	void saveButtonReadsSalveazaWhenEditingAndAdaugaWhenAdding() {
		final AbstractAddEditPanel panel = new AbstractAddEditPanel() {
			// All abstract methods are stubbed out, since only _saveButton and
			// updateSaveButtonText are used.
			public JButton getDeleteButton() { return null; }
			public JButton getBackButton() { return null; }
			public JPanel getMainPanel() { return null; }
			public void loadData() { }
			public void initComponents() { }
			public void initListeners() { }
			public void resetFields() { }
		};
		panel._saveButton = new JButton();
		// Any non-null object gives the editing label and null gives the adding one.
		panel.updateSaveButtonText(new Object());
		assertEquals("Salveaza", panel._saveButton.getText());
		panel.updateSaveButtonText(null);
		assertEquals("Adauga", panel._saveButton.getText());
	}
}
