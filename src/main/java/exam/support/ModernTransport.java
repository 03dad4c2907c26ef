package exam.support;

/**
 * The transport for API level 9 and above.
 */
public class ModernTransport implements Transport {
}
