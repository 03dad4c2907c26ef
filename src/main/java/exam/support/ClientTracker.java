package exam.support;

import java.util.Set;

/**
 * Tracks the API keys of the clients of one sign-in.
 */
public interface ClientTracker {
    Set<ApiIdentifier> getTrackedKeys();
}
