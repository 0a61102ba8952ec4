/*
 * Swing panel base; subclasses must implement doStuff.
 */
package unnamed;

import javax.swing.JPanel;

public abstract class aki extends JPanel {

	public abstract void doStuff();
}
