/*
 * Builds an SSLSocketFactory from a TLS context whose sole trust manager is a PinningTrustManager,
 * which checks the certificates and pins taken from the given SslConfig.
 */
package exam.support;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class TlsSocketFactory {

    public static SSLSocketFactory create(SslConfig config)
            throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext ctx = SSLContext.getInstance("TLS");

        CertificateChecker checker = new CertificateChecker(
                config.getCertificates(),
                config.getPins()
        );

        TrustManager[] tms = { new PinningTrustManager(checker, config) };

        // A null key manager array means no client certificate is offered, and a null SecureRandom
        // makes the context use its default source.
        ctx.init(null, tms, null);

        return ctx.getSocketFactory();
    }
}
