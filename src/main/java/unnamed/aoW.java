/*
 * Returns the first serial that lsblk prints, trimmed, or null for a blank or absent line; without
 * lsblk, start throws IOException.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class aoW {

	public static String b() throws IOException {
		final Process p = new ProcessBuilder("lsblk", "-dno", "SERIAL").start();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
			final String serial = r.readLine();
			return serial == null || serial.isBlank() ? null : serial.trim();
		}
	}
}
