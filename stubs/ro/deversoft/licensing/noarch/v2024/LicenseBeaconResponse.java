// Stand-in for the outside licensing library's answer of the licence server (not to be had).
package ro.deversoft.licensing.noarch.v2024;

public class LicenseBeaconResponse {

	private final byte[] encryptedLicense;
	private final String publicKeyByteArrayBase64;
	private final byte[] symmetricalKeyEncrypted;
	private final String installIdDetailsURL;

	public LicenseBeaconResponse(final byte[] encryptedLicense, final String publicKeyByteArrayBase64,
			final byte[] symmetricalKeyEncrypted, final String installIdDetailsURL) {
		this.encryptedLicense = encryptedLicense;
		this.publicKeyByteArrayBase64 = publicKeyByteArrayBase64;
		this.symmetricalKeyEncrypted = symmetricalKeyEncrypted;
		this.installIdDetailsURL = installIdDetailsURL;
	}

	public byte[] getEncryptedLicense() {
		return encryptedLicense;
	}

	public String getPublicKeyByteArrayBase64() {
		return publicKeyByteArrayBase64;
	}

	public byte[] getSymmetricalKeyEncrypted() {
		return symmetricalKeyEncrypted;
	}

	public String getInstallIdDetailsURL() {
		return installIdDetailsURL;
	}
}
