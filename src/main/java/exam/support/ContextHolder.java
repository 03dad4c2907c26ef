/*
 * Holds a Context plus Initializer listeners that receive it. attach stores the context and
 * initializes every registered listener, and addListener initializes a new listener at once when a
 * context is present. detach clears only the context, so listeners stay and run again on the next
 * attach.
 */
package exam.support;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {
    public volatile Context appContext;
    public final Set<Initializer> listeners = new CopyOnWriteArraySet<>();

    public void addListener(Initializer listener) {
        if (appContext != null) {
            listener.initialize(appContext);
        }
        listeners.add(listener);
    }

    public void attach(Context context) {
        appContext = context;
        for (Initializer listener : listeners) {
            listener.initialize(context);
        }
    }

    public void detach() {
        appContext = null;
    }

    public Context getContext() {
        return appContext;
    }

    public void removeListener(Initializer listener) {
        listeners.remove(listener);
    }
}
