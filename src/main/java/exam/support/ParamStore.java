package exam.support;

/**
 * An object that stores named values that have no field of their own.
 */
public interface ParamStore {
    void set(String name, Object value);
}
