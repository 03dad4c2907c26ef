package exam.support;

/**
 * The transport for API levels below 9.
 */
public class LegacyTransport implements Transport {
}
