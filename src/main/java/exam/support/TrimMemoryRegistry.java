/*
 * Registers and removes receivers that get Integer values for trim-memory events.
 */
package exam.support;

public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(Receiver<Integer> l);
    void removeOnTrimMemoryListener(Receiver<Integer> l);
}
