// Stand-in for the outside utility library's file helpers (not to be had).
package ro.deversoft.utils.noarch;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileUtils {

	public static void writeTextToFile(final String file, final String text) throws IOException {
		Files.writeString(Path.of(file), text, StandardCharsets.UTF_8);
	}

	public static void writeBytesToFile(final byte[] bytes, final String file) throws IOException {
		Files.write(Path.of(file), bytes);
	}

	public static byte[] getBytesFromFile(final String file) throws IOException {
		return Files.readAllBytes(Path.of(file));
	}

	public static String readFileToString(final String file, final String lineSeparator, final Charset charset)
			throws IOException {
		return String.join(lineSeparator, Files.readAllLines(Path.of(file), charset));
	}
}
