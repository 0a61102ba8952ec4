/*
 * Loads a LicenseBean into cached program, module and syskey lists plus a major version; each
 * getter returns what the last a(LicenseBean) stored, or null before the first call.
 */
package unnamed;

import java.util.Vector;

import ro.deversoft.licensing.noarch.beans.LicenseBean;

public class aug implements aul {

	private final aum reader;
	private Integer majorVersion;
	private Vector<aui> programs;
	private Vector<aui> modules;
	private Vector<aui> syskey;

	public aug(final aum reader) {
		this.reader = reader;
	}

	@Override
	public boolean a(final LicenseBean lb) {
		programs = reader.a(lb, atZ.Programe.name());
		modules = reader.a(lb, atZ.Module.name());
		syskey = reader.a(lb, atZ.Syskey.name());
		try {
			// A missing group or key passes null, which also throws NumberFormatException, so
			// majorVersion is null both then and for text that is not a number.
			majorVersion = Integer.valueOf(aue.a(lb, atZ.Licenta_App.name(), aua.major_version.name()));
		} catch (final NumberFormatException e) {
			majorVersion = null;
		}
		// The lists are filled even when this is false; true needs both the Licenta_App and
		// Programe groups, even if empty.
		return lb.getGroups().containsKey(atZ.Licenta_App.name()) && lb.getGroups().containsKey(atZ.Programe.name());
	}

	@Override
	public Integer a() {
		return majorVersion;
	}

	@Override
	public Vector<aui> a_2() {
		return programs;
	}

	@Override
	public Vector<aui> b() {
		return modules;
	}

	@Override
	public Vector<aui> c() {
		return syskey;
	}
}
