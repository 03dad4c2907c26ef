package exam.support;

import com.google.android.gms.common.util.Clock;

/**
 * Configuration of a session store: the clock its sessions are timed with.
 */
public interface StoreConfig extends Clock {
}
