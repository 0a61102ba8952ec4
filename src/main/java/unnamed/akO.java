/*
 * Lazily created singleton holding settings loaded from settings.properties in the program folder;
 * every write saves the whole set back to that file.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import ro.ixsanix.xmllauncher.XmlLauncher;

public class akO {

	private static akO instance;

	private final Properties settings = new Properties();
	/**
	 * XmlLauncher.a is read only when the single instance is built, so changing it later does not
	 * move the file.
	 */
	private final File file = new File(XmlLauncher.a, "settings.properties");

	public static synchronized akO a() {
		if (instance == null) {
			instance = new akO();
			if (instance.file.exists()) {
				try (InputStream in = new FileInputStream(instance.file)) {
					instance.settings.load(in);
				} catch (final IOException e) {
					auI.a(instance, e);
				}
			}
		}
		return instance;
	}

	public String a(final String key, final String def) {
		return settings.getProperty(key, def);
	}

	/**
	 * Rewrites the file on each call; a write error is only logged, and the new value stays in
	 * memory.
	 */
	public synchronized void c(final String key, final String value) {
		settings.setProperty(key, value);
		try (OutputStream out = new FileOutputStream(file)) {
			settings.store(out, null);
		} catch (final IOException e) {
			auI.a(this, e);
		}
	}
}
