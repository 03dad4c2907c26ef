package exam.support;

import android.os.Bundle;

/**
 * Something that can be saved to and restored from a {@link Bundle}.
 */
public interface BundleConvertible {
    /** Restores an instance from a bundle. */
    interface Creator<T> {
        T fromBundle(Bundle bundle);
    }
}
