/*
 * Callback that adjusts one rendered cell, given its view row and column.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;

public interface aoA {

	void a(JTable table, Component cell, int row, int column);
}
