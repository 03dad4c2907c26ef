package exam.support;

/**
 * Settings of the event store that a runner or a page reads.
 */
public class Config {
}
