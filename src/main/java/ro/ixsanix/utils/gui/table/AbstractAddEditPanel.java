/*
 * Base class for add and edit form panels. Subclasses supply the buttons, the main panel, data
 * loading, field reset and listener setup, and the shared updateSaveButtonText sets the save
 * button's label from the current selection.
 */
package ro.ixsanix.utils.gui.table;

import javax.swing.JButton;
import javax.swing.JPanel;

import unnamed.aki;
import unnamed.aoI;
import unnamed.aoZ;

public abstract class AbstractAddEditPanel extends aki {

	public JButton _deleteButton = null;
	public JButton _saveButton = null;
	public JButton _resetButton = null;
	public JButton _backButton = null;

	public aoI action;

	public abstract JButton getDeleteButton();

	public abstract JButton getBackButton();

	public abstract JPanel getMainPanel();

	/**
	 * A non-null selection gets the aoZ.salveaza text and null gets aoZ.adauga. _saveButton must
	 * be assigned before this runs.
	 */
	public final void updateSaveButtonText(final Object selectedObject) {
		if (selectedObject != null) {
			_saveButton.setText(aoZ.salveaza);
		} else {
			_saveButton.setText(aoZ.adauga);
		}
	}

	public abstract void loadData();

	public abstract void initComponents();

	public abstract void initListeners();

	/**
	 * The inherited hook is overridden with an empty body, so subclasses need not implement it.
	 */
	@Override
	public void doStuff() {

	}

	public abstract void resetFields();
}
