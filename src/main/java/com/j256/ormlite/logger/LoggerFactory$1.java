/*
 * Static helpers for Swing message dialogs, for shifting a date by days, and for turning a licence
 * server answer into a LicenseBean. In that last step, an RSA public key given in Base64 unwraps
 * an AES key. The AES key then decrypts the licence bytes into JSON, which Gson maps onto
 * LicenseBean.
 */
package com.j256.ormlite.logger;

import java.awt.Component;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JOptionPane;

import com.google.gson.Gson;

import ro.deversoft.licensing.noarch.beans.LicenseBean;

public class LoggerFactory$1 {

	public static void errorDialog(final Component parent, final String message, final String title) {
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
	}

	public static void okDialog(final Component parent, final String message, final String title) {
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Each message becomes one list item, e.g. ["a", "b"] is shown as
	 * <html><ul><li>a</li><li>b</li></ul></html>.
	 */
	public static void bulletedWarningDialog(final Component parent, final Vector<String> messages, final String title) {
		final StringBuilder html = new StringBuilder("<html><ul>");
		for (final String m : messages) {
			html.append("<li>").append(m).append("</li>");
		}
		JOptionPane.showMessageDialog(parent, html.append("</ul></html>").toString(), title, JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Uses the default calendar and time zone, so month ends roll over (the 30th of a 31-day month
	 * plus 3 gives the 2nd of the next month), and a negative count moves back.
	 */
	public static Date addDaysToDate(final Date date, final int days) {
		final Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DATE, days);
		return c.getTime();
	}

	/**
	 * Any failure gives null: bad Base64, a wrong key, bad padding or JSON, and also a null
	 * argument, whose exception is caught here.
	 */
	public static LicenseBean decrypt(final byte[] encryptedLicense, final String publicKeyBase64,
			final byte[] symmetricalKeyEncrypted) {
		try {
			final Cipher rsa = Cipher.getInstance("RSA");
			rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKeyBase64.trim()))));
			final Cipher aes = Cipher.getInstance("AES");
			// The RSA step yields the raw AES key bytes; AES init accepts only 16, 24 or 32 of
			// them.
			aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rsa.doFinal(symmetricalKeyEncrypted), "AES"));
			final String json = new String(aes.doFinal(encryptedLicense), StandardCharsets.UTF_8);
			return new Gson().fromJson(json, LicenseBean.class);
		} catch (final Exception e) {
			return null;
		}
	}
}
