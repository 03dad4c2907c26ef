package exam.support;

import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Set;

/**
 * What a TLS connection trusts: the pinned certificates, and the pins (base64 SHA-256 hashes of
 * public keys).
 */
public interface SslConfig {
    List<X509Certificate> getCertificates();

    Set<String> getPins();
}
