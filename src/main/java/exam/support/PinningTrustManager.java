/*
 * An X509 trust manager that wraps the platform default one. Client checks and accepted issuers
 * pass straight through to it, while a server chain must pass the platform check and then the
 * checker. The default manager is looked up once in the constructor and kept for all later calls.
 */
package exam.support;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server when the system trusts its chain and the checker finds a pin in it.
 */
public final class PinningTrustManager implements X509TrustManager {
    public final CertificateChecker checker;
    public final SslConfig config;
    private final X509TrustManager system;

    public PinningTrustManager(CertificateChecker checker, SslConfig config) throws NoSuchAlgorithmException {
        this.checker = checker;
        this.config = config;
        // Looking it up here means a platform without an X509 trust manager fails at construction,
        // not at the first handshake.
        this.system = systemTrustManager();
    }

    private static X509TrustManager systemTrustManager() throws NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            // A null key store makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            throw new IllegalStateException(e);
        }
        // The first X509TrustManager among those returned is used.
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("No X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        system.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // The platform check runs first and throws on an untrusted chain, so the checker only sees
        // chains the platform accepts.
        system.checkServerTrusted(chain, authType);
        checker.check(chain);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return system.getAcceptedIssuers();
    }
}
