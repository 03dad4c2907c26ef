/*
 * Declares a single accessor for objects that can supply a Holder.
 */
package exam.support;

public interface HolderSource {
    Holder getHolder();
}
