/*
 * On a double click over a row, maps the view row to the model row so sorting or filtering keeps
 * the right object, and passes that row object to the panel's action if one is set.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import ro.ixsanix.utils.gui.table.AbstractListPanel;

public class aoy extends MouseAdapter {

	private final AbstractListPanel panel;

	public aoy(final AbstractListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(final MouseEvent e) {
		final int row = panel.table.rowAtPoint(e.getPoint());
		if (e.getClickCount() == 2 && row >= 0 && panel.action != null) {
			panel.action.a(panel.tm.a.get(panel.table.convertRowIndexToModel(row)));
		}
	}
}
