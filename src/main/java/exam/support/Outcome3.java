package exam.support;

import com.google.android.gms.common.api.Result;

/**
 * Result of an API call: the Play Services {@link Result}, whose {@code getStatus} tells how the call
 * ended.
 */
public interface Outcome3 extends Result {
}
