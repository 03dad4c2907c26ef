/*
 * Specializes GenericHolder for HeldValue and always passes false to its constructor.
 */
package exam.support;

public final class ApiResultTracker extends GenericHolder<HeldValue> {
    public ApiResultTracker() {
        super(false);
    }
}
