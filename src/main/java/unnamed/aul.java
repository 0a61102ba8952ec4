/*
 * Contract that aug implements: load a LicenseBean, then read its version and lists.
 */
package unnamed;

import java.util.Vector;

import ro.deversoft.licensing.noarch.beans.LicenseBean;

public interface aul {

	boolean a(LicenseBean lb);

	Integer a();

	Vector<aui> a_2();

	Vector<aui> b();

	Vector<aui> c();
}
