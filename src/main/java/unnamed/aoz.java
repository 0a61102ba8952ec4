/*
 * Table model base over a replaceable row vector; setting rows fires a full data change so the
 * table redraws.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public abstract class aoz extends AbstractTableModel {

	public Vector a = new Vector();

	public void a(final Vector rows) {
		a = rows;
		fireTableDataChanged();
	}

	@Override
	public int getRowCount() {
		return a.size();
	}
}
