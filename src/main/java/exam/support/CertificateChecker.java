/*
 * check walks the presented chain and returns at the first certificate that is in the pinned list
 * or whose public-key pin, computed by pin, is in the pin set. If no certificate matches, it
 * throws CertificateException.
 */
package exam.support;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Set;

/**
 * Accepts a certificate chain when one of its certificates is pinned or has a pinned public key.
 * With nothing pinned every chain is accepted.
 */
public final class CertificateChecker {
    public final List<X509Certificate> certificates;
    public final Set<String> pins;

    public CertificateChecker(List<X509Certificate> certificates, Set<String> pins) {
        this.certificates = certificates;
        this.pins = pins;
    }

    public void check(X509Certificate[] chain) throws CertificateException {
        boolean noCertificates = certificates == null || certificates.isEmpty();
        boolean noPins = pins == null || pins.isEmpty();
        // Null and empty collections count alike, so passing null for both accepts any chain, even
        // an empty one.
        if (noCertificates && noPins) {
            return;
        }
        for (X509Certificate certificate : chain) {
            if (!noCertificates && certificates.contains(certificate)) {
                return;
            }
            if (!noPins && pins.contains(pin(certificate))) {
                return;
            }
        }
        // An empty chain ends here whenever anything is pinned.
        throw new CertificateException("Certificate pinning failure: no pinned certificate or key in the chain");
    }

    /** The base64 SHA-256 hash of the certificate's public key. */
    public static String pin(X509Certificate certificate) throws CertificateException {
        try {
            // The pin covers only the encoded public key, so a reissued certificate that keeps the
            // same key still matches.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateException(e);
        }
    }
}
