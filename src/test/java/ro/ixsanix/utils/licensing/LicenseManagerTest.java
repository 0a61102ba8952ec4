/*
 * Tests LicenseManager with the program folder in a JUnit temporary directory, where a CUI setting
 * is saved first. Instead of a server, the request callback records every licence request, so the
 * tests can inspect what would be sent.
 */
package ro.ixsanix.utils.licensing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ro.deversoft.licensing.noarch.beans.LicenseBean;
import ro.deversoft.licensing.noarch.v2024.LicenseBeaconResponse;
import ro.deversoft.licensing.noarch.v2024.LicenseRequestType;
import ro.ixsanix.xmllauncher.XmlLauncher;
import unnamed.akO;
import unnamed.akR;
import unnamed.aoW;

class LicenseManagerTest {

	@TempDir
	static Path home;
	static final List<Object[]> requests = Collections.synchronizedList(new ArrayList<>());
	static LicenseManager manager;

	@BeforeAll
	static void programFolderWithClientDetails() {
		// Must come before akO.a(): the settings singleton reads XmlLauncher.a only when it is
		// first created in this JVM.
		XmlLauncher.a = home.toString();
		akO.a().c(akR.CUI.name(), "RO123");
		manager = LicenseManager.getInstance();
		manager.setNewLicenseManager((lb, reason, installId) -> requests.add(new Object[] { lb, reason, installId }));
	}

	@Test
	void withoutAReadableLicenceANewOneIsAskedForAndNothingIsLicensed() throws Exception {
		// The first check runs with no licence files; the second runs after writing three files
		// that hold no valid licence.
		manager.verifyLicense();
		final Path folder = Files.createDirectories(Path.of(LicenseManager.LICENSE_FOLDER));
		for (final String file : List.of("license", "pub.key", "sym.key")) {
			Files.writeString(folder.resolve(file), "nu e licenta");
		}
		manager.verifyLicense();

		final Map<String, String> client = new HashMap<>();
		client.put("CUI", "RO123");
		// aoW.b runs lsblk, so the expected hdd_id is whatever the test machine gives, possibly
		// null.
		client.put("hdd_id", aoW.b());
		// The copy avoids iterating the synchronized list itself, which would need its lock.
		final List<Object[]> sent = new ArrayList<>(requests);
		// Only a lower bound is checked; every recorded request must still have the same reason,
		// the first request's install UUID and the client group.
		assertTrue(sent.size() >= 2);
		for (final Object[] request : sent) {
			assertEquals(LicenseRequestType.NO_LICENSE_ON_CLIENT, request[1]);
			assertEquals(sent.get(0)[2], request[2]);
			assertEquals(client, ((LicenseBean) request[0]).getGroups().get("Licenta_App"));
		}
		assertFalse(manager.isFunctionLicensed("facturare"));
		assertFalse(manager.isGuiPanelLicenced("facturare"));
	}

	@Test
	void anAnswerWithoutLicenceSavesNoLicence() {
		// An answer with all four fields null, shaped like the one RefusingLicenseServer sends.
		manager.processResponse(new LicenseBeaconResponse(null, null, null, null));
		assertTrue(Files.isDirectory(Path.of(LicenseManager.LICENSE_FOLDER)));
		// The licence folder must exist afterwards but hold no fyio.json.
		assertFalse(Files.exists(Path.of(LicenseManager.LICENSE_FOLDER, "fyio.json")));
	}
}
