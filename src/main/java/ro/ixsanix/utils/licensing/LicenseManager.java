/*
 * Checks the license at startup and turns it into the lists of panels, config groups, functions
 * and modules the program consults. verifyLicense asks for any missing akR settings and reads the
 * encrypted license from the license folder. It then checks the major versions and the hardware
 * and grades each program and module date. Finally it requests a new or extended license through
 * newLicenseManager and loads the permitted apps. processResponse writes a license received from
 * the server into the folder that readLicense decrypts. setNewLicenseManager must be called before
 * any path reaches newOrModifyLicense.
 */
package ro.ixsanix.utils.licensing;

import com.j256.ormlite.logger.LoggerFactory$1;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.Date;
import java.util.Hashtable;
import java.util.UUID;
import java.util.Vector;

import javax.swing.JOptionPane;

import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.deversoft.licensing.noarch.beans.LicenseBean;
import ro.deversoft.licensing.noarch.v2024.LicenseBeaconResponse;
import ro.deversoft.licensing.noarch.v2024.LicenseBeaconResponseProcessor;
import ro.deversoft.licensing.noarch.v2024.LicenseRequestType;
import ro.deversoft.utils.noarch.FileUtils;
import ro.deversoft.utils.noarch.Validators;

import unnamed.akO;
import unnamed.akR;
import unnamed.akv;
import unnamed.als;
import unnamed.amD;
import unnamed.aoT;
import unnamed.aoU;
import unnamed.aoV;
import unnamed.aoW;
import unnamed.aoZ;
import unnamed.atZ;
import unnamed.auD;
import unnamed.auI;
import unnamed.auL;
import unnamed.aua;
import unnamed.aue;
import unnamed.auf;
import unnamed.aug;
import unnamed.aui;
import unnamed.aul;
import unnamed.aum;
import unnamed.auo;

public class LicenseManager extends aoZ implements LicenseBeaconResponseProcessor {

    /**
     * Created lazily. getInstance is synchronized, so concurrent first calls still create only one
     * instance.
     */
    private static LicenseManager instance = null;

    /**
     * These static collections are appended to through loadApps and are never cleared in this
     * class.
     */
    public static Vector<String> configGroups = new Vector<String>();
    public static Vector<String> licensedFunctions = new Vector<>();
    /**
     * Maps each app name to its date string. checkLicense adds every date that passes the format
     * check, expired ones included.
     */
    public static Hashtable<String, String> licensingHash = new Hashtable<>();
    private Vector<String> validPanels = new Vector<>();
    private Vector<String> allowedModules = new Vector<>();

    /**
     * Both processResponse and readLicense use the fixed file names license, pub.key and sym.key
     * inside this folder.
     */
    public final static String LICENSE_FOLDER = XmlLauncher.a
	    + File.separator + "license";
	private auo newLicenseManager;

    private LicenseManager() {
    }

    public synchronized static LicenseManager getInstance() {
	if (instance == null) {
	    instance = new LicenseManager();
	}
	return instance;
    }

    @Override
    public void processResponse(final LicenseBeaconResponse response) {
	// mkdirs creates the folder if it is absent, so the file writes below have a directory to
	// write into.
	final File f = new File(LICENSE_FOLDER);
	f.mkdirs();
		boolean restart = false;

		// A received license is decrypted first. The encrypted license, the public key and the
		// encrypted symmetric key are then stored exactly as received, so readLicense can decrypt
		// them on the next start, and the decoded bean is also saved as JSON.
		final byte[] encryptedLicense = response.getEncryptedLicense();
	if (encryptedLicense != null) {
	    // decrypt the license using public key and encrypted
	    // symmetrical key
	    final String publicKey = response.getPublicKeyByteArrayBase64();
	    final byte[] symmetricalKeyEncrypted = response.getSymmetricalKeyEncrypted();
	    final LicenseBean license = LoggerFactory$1.decrypt(encryptedLicense,
		    publicKey, symmetricalKeyEncrypted);
	    try {
		    String pubFilename = f.getAbsolutePath() + File.separator + "pub.key";
		    FileUtils.writeTextToFile(pubFilename, publicKey);

			String licenseFile = f.getAbsolutePath() + File.separator + "license";
			FileUtils.writeBytesToFile(encryptedLicense, licenseFile);

			String symFilename = f.getAbsolutePath() + File.separator + "sym.key";
			FileUtils.writeBytesToFile(symmetricalKeyEncrypted, symFilename);

		    final String fyioJSON = akv.a(license);
			String jsonFile = f.getAbsolutePath() + File.separator + "fyio.json";
			FileUtils.writeTextToFile(jsonFile, fyioJSON);

			// restart is set only after all four files are written. An IOException skips it and
			// shows an error dialog instead.
			restart = true;
	    } catch (final IOException e) {
		    e.printStackTrace();
		    LoggerFactory$1.errorDialog(amD.a_2, "NU AM PUTUT SALVA LICENTA !!!", "Contactati suportul tehnic!!");
		}
		}
		// This step does not depend on a license being present. If saving the URL fails, only the
		// stack trace is printed; the URL still goes to amD.a and the dialog is still shown.
		final String installIdURL = response.getInstallIdDetailsURL();
		if (installIdURL != null) {
			try {
				String installIdDetailsUrlFilename = f.getAbsolutePath() + File.separator + "installIdFillInDetailsUrl.txt";
				FileUtils.writeTextToFile(installIdDetailsUrlFilename, installIdURL);
			} catch (final IOException e) {
				e.printStackTrace();
			}
			amD.a(installIdURL);
			LoggerFactory$1.okDialog(
					amD.a_2,
					"Completati detaliile pt acest install ID in fereastra/tabul de browser deschisa automat",
					aoZ.atentie);
		}
		if (restart) {
			LoggerFactory$1.okDialog(amD.a_2, "O noua licenta a fost descarcata. ", aoZ.atentie);
		}
	}

	public void setNewLicenseManager(final auo newLicenseManager) {
		this.newLicenseManager = newLicenseManager;
	}

	/**
	 * amD.a returns a two-element array, with a LicenseBean at index 0 and a UUID at index 1, and
	 * both are sent with the reason.
	 */
	public void newOrModifyLicense(final LicenseRequestType reason) {
		final Object[] preparedData = amD.a(getOrCreateLicense());
		final LicenseBean lb = (LicenseBean) preparedData[0];
		final UUID uuid = (UUID) preparedData[1];
		newLicenseManager.a(lb, reason, uuid);
    }

    public void verifyLicense() {
	// parte off-line, pe baza fisierului licenta
		final aul checker = new aug(new aum());
		new auf();
		// For each akR value whose akO setting is empty, the user is prompted until the text
		// contains no space, and the text is then stored under the constant's name. information
		// starts as " ", so the loop always shows at least one prompt.
		for (final akR t : akR.values()) {
			if (akO.a().a(t.name(), "").isEmpty()) {
				String information = " ";
				while (information.contains(" ")) {
					information = JOptionPane.showInputDialog(amD.a_2, t.message, "");
					if (information.contains(" ")) {
						LoggerFactory$1.errorDialog(amD.a_2, "Textul introdus nu trebuie sa contina spatii!", "Atentie!");
					}
				}
				akO.a().c(t.name(), information);
			}
		}
		// aoW.b is called here only so that an IOException can be caught: it is logged and auL.a
		// is called.
		try {
			aoW.b();
		} catch (final IOException e1) {
			auI.a(this, e1);
			auL.a();
		}
		// With no readable license, NO_LICENSE_ON_CLIENT is requested, start is called on a new
		// aoV and the check ends without loading any apps.
		LicenseBean license = readLicense();
		if (license == null) {
			newOrModifyLicense(LicenseRequestType.NO_LICENSE_ON_CLIENT);
			new aoV().start();
			return;
		}
		try {
			// Everything below runs only if checker.a accepts the license; otherwise
			// INVALID_LICENSE is requested. Each aui entry pairs a name in a with a value in b.
			if (checker.a(license)) {
				final Vector<aui> progLic = checker.a_2();
				final Vector<aui> modLic = checker.b();
				final Vector<aui> syskey = checker.c();

				// The database and license major versions must both equal 2018. A mismatch is
				// logged, printed and shown in a dialog, and then auL.a is called. A null license
				// version instead requests INVALID_LICENSE, and the check goes on.
				final Integer dbMajorVersion = als.a_2();
				if (dbMajorVersion == null) {
					final String message = "DB Major Version is null !! Contactati suportul tehnic !!";
					auI.f(this, message);
					System.out.println(message);
					LoggerFactory$1.errorDialog(null, message, aoZ.nuPotContinua);
					auL.a();
				} else if (!dbMajorVersion
						.equals(2018)) {
					final String message = "DB Major Version differs from LIBRARIES Major Version !! Contactati suportul tehnic !!";
					auI.f(this, message);
					System.out.println(message);
					LoggerFactory$1.errorDialog(null, message, aoZ.atentie);
					auL.a();
				}
				final Integer licenseMajorVersion = checker.a();
				if (licenseMajorVersion == null) {
					final String message = "License Major Version is null !! ";
					auI.f(this, message);
					System.out.println(message);
					LoggerFactory$1.errorDialog(null, message, aoZ.atentie);
					newOrModifyLicense(LicenseRequestType.INVALID_LICENSE);
				} else if (!licenseMajorVersion
						.equals(2018)) {
					final String message = "License Major Version differs from LIBRARIES Major Version !! Contactati suportul tehnic !!";
					auI.f(this, message);
					System.out.println(message);
					LoggerFactory$1.errorDialog(null, message, aoZ.atentie);
					auL.a();
				}

				// -------------------------
				// System Info part
				// -------------------------

				if (!isHardwareLicensed(syskey)) {
					auI.e(this, "Licenta nu corespunde sistemului !! Prelungirea licentei va fi blocata !");
				}

				// -------------------------
				// date part
				// -------------------------

				boolean invalidLicense = false;
				boolean needRenew = false;
				boolean expireSoon = false;

				// These lists hold the names of apps that are still usable: valid, expiring soon
				// or in the grace period. Expired and invalid entries are left out.
				final Vector<String> proOkDates = new Vector();
				final Vector<String> modOkDates = new Vector();

				final Vector<String> messages = new Vector<>();
				// First we will run through the licenses to load apps
				//
				for (int i = 0; i < progLic.size(); i++) {
					final aui oi = progLic.elementAt(i);
					// A date that fails the auD.f check is treated as invalid here, with a dialog,
					// and checkLicense is not called for it.
					if (Validators.correctDate(oi.b,
							auD.f)) {
						final int status = checkLicense(
								oi.a, licensingHash, oi.b,
								messages);
						switch (status) {
						case 1: // expired
							needRenew = true;
							break;
						case 2: // in grace period
                            needRenew = true;
                            proOkDates.add(oi.a);
                            break;
                        case 3: // will expire soon
                            expireSoon = true;
                            proOkDates.add(oi.a);
                            break;
                        case 0: // valid
                            proOkDates.add(oi.a);
                            break;
                        case 4: // invalid
                            invalidLicense = true;
                            break;
                        default:
                            break;
                        }
                    } else {
                        LoggerFactory$1.errorDialog(amD.a_2,
                                "Licenta invalida !! Eroare fatala!",
                                "Contactati distribuitorul!");
                        invalidLicense = true;
                    }
                }
                // Module entries are graded the same way as program entries but go into
                // modOkDates.
                for (int i = 0; i < modLic.size(); i++) {
                    final aui oi = modLic.elementAt(i);
                    if (Validators.correctDate(oi.b,
                            auD.f)) {
                        final int status = checkLicense(oi.a,
                                licensingHash, oi.b, messages);
                        switch (status) {
                        case 1: // expired
                            needRenew = true;
                            break;
                        case 2: // in grace period
                            needRenew = true;
                            modOkDates.add(oi.a);
                            break;
                        case 3: // will expire soon
                            expireSoon = true;
                            modOkDates.add(oi.a);
                            break;
                        case 0: // valid
                            modOkDates.add(oi.a);
                            break;
                        case 4: // invalid
                            invalidLicense = true;
                            break;
                        default:
                            break;
                        }
                    } else {
                        LoggerFactory$1.errorDialog(amD.a_2,
                                "Licenta invalida !! Eroare fatala!",
                                "Contactati distribuitorul!");
                        invalidLicense = true;
                    }
                }

                // Only the first matching request is sent. For expireSoon the collected messages
                // are shown, and newLicenseManager gets the current license with a null UUID,
                // whereas newOrModifyLicense builds its bean and UUID through getOrCreateLicense.
                if (invalidLicense) {
                    newOrModifyLicense(LicenseRequestType.INVALID_LICENSE);
                } else if (needRenew) {
                    newOrModifyLicense(LicenseRequestType.MUST_EXTEND);
                } else if (expireSoon) {
                    LoggerFactory$1.bulletedWarningDialog(amD.a_2,
                            messages, aoZ.confirmare);
                    newLicenseManager.a(license,
                            LicenseRequestType.MUST_EXTEND, null);
                }
                // Apps load only if at least one program entry is usable, even after an invalid or
                // renewal request above. For example, one program in its grace period plus one
                // expired module triggers MUST_EXTEND and then calls loadApps with the program and
                // an empty module list.
                if (proOkDates.size() > 0) {
                    loadApps(proOkDates, modOkDates);
                } else {
                    LoggerFactory$1.errorDialog(amD.a_2,
                            "Nici o aplicatie licentiata !! ",
                            "Contactati distribuitorul!");
                    auL.a();
                }
            } else {
                newOrModifyLicense(LicenseRequestType.INVALID_LICENSE);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            auI.a(this, e);
            LoggerFactory$1.errorDialog(amD.a_2,
                    "Fisier licenta corupt. Eroare fatala!",
                    "Contactati distribuitorul!");
        }
    }

    /**
     * Verifica in lista de functii licentiate
     */
    public boolean isFunctionLicensed(final String functionName) {
	// The list is empty until loadApps runs, so every lookup is false before verifyLicense has
	// loaded an app.
	if (licensedFunctions != null && licensedFunctions.contains(functionName)) {
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * Verifica in lista de ui licentiate
     */
    public boolean isGuiPanelLicenced(final String valid) {

	// validPanels is an instance field, but getInstance hands out a single object, so this
	// reflects what loadApps collected.
	if (validPanels.contains(valid)) {
	    return true;
	}
	return false;
    }

    /**
     * If aoW.b throws, an error dialog is shown and auL.a is called. If a stored license's hdd_id
     * under Licenta_App differs from the current value, aue.a is asked to update it, and a failure
     * shows an error and calls auL.a. When no license is stored, a new one is built from aoT over
     * the system key and an aoU.
     */
    private static LicenseBean getOrCreateLicense() {
	// creare info sistem
	final Vector<String> syskey = new Vector<String>();
		try {
			syskey.add(aoW.b());
		} catch (final IOException e) {
			LoggerFactory$1.errorDialog(amD.a_2, "Dispozitiv fara hdd id! Programul se va inchide", aoZ.eroare);
			auL.a();
		}
		LicenseBean readLicense = readLicense();
	if (readLicense != null) {
	    final String currentHdd = aue.a(readLicense,
		    atZ.Licenta_App.name(),
		    aua.hdd_id.name());
	    if (!syskey.get(0).equals(currentHdd)) {
		if (!aue.a(readLicense,
			atZ.Licenta_App.name(),
			aua.hdd_id.name(), syskey.get(0))) {
		    LoggerFactory$1.errorDialog(amD.a_2,
			    "Nu pot actualiza LicenseBean. Consultati suportul tehnic!", aoZ.eroare);
		    auL.a();
		}
	    }
	}
	if (readLicense == null) {
	    readLicense = aue.a(new aoT(syskey),
		    new aoU());
	}
	return readLicense;
    }

	/**
	 * Grades one date against today using a warning window that starts 10 days before expiry and a
	 * grace window that ends 7 days after it. With expiry on day 100, today on day 85 gives 0, day
	 * 95 gives 3, day 104 gives 2 and day 110 gives 1.
	 */
	private int checkLicense(String app, Hashtable licensingHash, String dateStr, Vector<String> messages) {
		// 0 = valid
		// 1 = expired
		// 2 = in grace period
		// 3 = will expire soon
		// 4 = invalid

	Date today = new Date();
		if (Validators.correctDate(dateStr, auD.f)) {
			try {
				// The date is recorded before it is graded, so expired apps also appear in
				// licensingHash.
				licensingHash.put(app, dateStr);
				Date date = auD.f.parse(dateStr);
				Date warnMe = LoggerFactory$1.addDaysToDate(date, -10);
				Date gracePeriod = LoggerFactory$1.addDaysToDate(date, +7);

				if (date.before(today)) {
					if (gracePeriod.before(today)) {
						messages.add(app + " : perioada de gratie expirata!");
						return 1;
					} else {
						messages.add(app + " : sunteti in perioada de gratie!");
						return 2;
					}
				} else if (warnMe.before(today)) {
					messages.add(app + " : licenta va expira curand!" + dateStr
							+ ") !");
					return 3;
				} else {
					return 0;
				}
			} catch (ParseException e) {
				auI.a(this, e);
				LoggerFactory$1.errorDialog(
						amD.a_2,
						app
								+ " : Format data incorect. Contactati distribuitorul!",
						"Eroare fatala!");
				return 4;
			}
        } else {
            LoggerFactory$1.errorDialog(amD.a_2,
                    app
                            + " : Format data incorect. Contactati distribuitorul!",
                    "Eroare fatala!");
            return 4;
        }
    }

    /**
     * Returns null when the folder is missing or one of the three files cannot be read, in which
     * case the IOException is only printed.
     */
    private static LicenseBean readLicense() {
	LicenseBean readLicense = null;
		try {
			if (new File(LICENSE_FOLDER).exists()) {
				readLicense = LoggerFactory$1.decrypt(
						FileUtils.getBytesFromFile(LICENSE_FOLDER + File.separator + "license"),
						FileUtils.readFileToString(LICENSE_FOLDER + File.separator + "pub.key", "",
								Charset.defaultCharset()),
						FileUtils.getBytesFromFile(LICENSE_FOLDER + File.separator + "sym.key"));
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return readLicense;
    }

    /**
     * Program apps are loaded before module apps. Each name is passed to
     * LicensingPanelsRO.loadAllForApp together with the same four collections, and reflection
     * exceptions propagate to verifyLicense.
     */
    private void loadApps(final Vector<String> proOkDates,
	    final Vector<String> modOkDates) throws IllegalAccessException,
		    InvocationTargetException {
	for (int i = 0; i < proOkDates.size(); i++) {
	    LicensingPanelsRO.loadAllForApp(proOkDates.elementAt(i), validPanels, configGroups,
		    licensedFunctions, allowedModules);
	}
	for (int i = 0; i < modOkDates.size(); i++) {
	    LicensingPanelsRO.loadAllForApp(modOkDates.elementAt(i), validPanels, configGroups,
		    licensedFunctions, allowedModules);
	}
    }

    /**
     * Looks for a syskey entry named hdd1SerNumber, matched without regard to case, whose value
     * exactly equals the current aoW.b value, and stops at the first match. A null serial is
     * replaced by a fixed string so that equals can be called on it. An IOException shows a
     * dialog, calls auL.a and returns false.
     */
    private boolean isHardwareLicensed(final Vector<aui> listaSyskey) {
	try {
		boolean found = false;
		final String hdd1SerNumber = aoW.b();
		String myHdd1SerNumber = hdd1SerNumber;
		if (hdd1SerNumber == null) {
			myHdd1SerNumber = "bloody sdcard drive";
		}
		for (int i = 0; i < listaSyskey.size() && !found; i++) {
			final aui oi = listaSyskey.elementAt(i);
			if (oi.a.equalsIgnoreCase("hdd1SerNumber")) {
				if (myHdd1SerNumber.equals(oi.b)) {
					found = true;
				}
			}
		}
		return found;
	} catch (final IOException e) {
		auI.a(this, e);
		LoggerFactory$1.errorDialog(amD.a_2,
				"Configuratie sistem incorecta! Eroare fatala!",
				"Contactati distribuitorul!");
		auL.a();
		return false;
	}
    }
}
