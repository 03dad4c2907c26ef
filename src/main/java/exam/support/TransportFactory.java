/*
 * Picks ModernTransport when VersionChecks.isAtLeast(9) holds, otherwise LegacyTransport.
 */
package exam.support;

public class TransportFactory {

    public static Transport create() {
        return VersionChecks.isAtLeast(9) ?
                new ModernTransport() : new LegacyTransport();
    }
}
