package exam.support;

/**
 * Protocol version of a {@link KeyHandle}; UNKNOWN when none was given.
 */
public enum ProtocolVersion {
    UNKNOWN,
    V1,
    V2
}
