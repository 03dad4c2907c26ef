package exam.support;

/**
 * The settings that JSON writers are made with.
 */
public interface JsonSettings {
}
