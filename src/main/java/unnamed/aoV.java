/*
 * Daemon thread that checks the licence file's modification time every two seconds and, once it
 * differs from the time at construction, verifies the licence again and ends; a missing file reads
 * as 0, so the file's creation also triggers the check.
 */
package unnamed;

import java.io.File;

import ro.ixsanix.utils.licensing.LicenseManager;

public class aoV extends Thread {

	private final File license = new File(LicenseManager.LICENSE_FOLDER, "license");
	private final long lastModified = license.lastModified();

	public aoV() {
		setDaemon(true);
	}

	@Override
	public void run() {
		try {
			while (license.lastModified() == lastModified) {
				sleep(2000);
			}
		} catch (final InterruptedException e) {
			return;
		}
		LicenseManager.getInstance().verifyLicense();
	}
}
