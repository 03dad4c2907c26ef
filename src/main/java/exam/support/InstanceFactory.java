package exam.support;

import javax.inject.Provider;

/**
 * A provider that makes a new instance on each call.
 */
public interface InstanceFactory<T> extends Provider<T> {
}
