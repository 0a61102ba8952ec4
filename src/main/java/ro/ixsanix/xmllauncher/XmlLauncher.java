/*
 * Shared program folder path, starting as the JVM's working directory.
 */
package ro.ixsanix.xmllauncher;

public class XmlLauncher {

	public static String a = System.getProperty("user.dir");
}
