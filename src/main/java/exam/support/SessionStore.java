/*
 * Holds the state of one session: timing values, a map from each SessionData subclass to one
 * instance of it, and a pending list, all bound to a ListenerHub and a Clock. startSession records
 * elapsed realtime and takes the start time from setStartTime if one was set, or else from the
 * wall clock. flush hands the whole store to the hub's client. The copy constructor fills its map
 * with a new instance of each data type into which the source's instance is merged; its started
 * and stopped flags begin false.
 */
package exam.support;

import android.annotation.TargetApi;

import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SessionStore {
    public final ListenerHub handler;
    public final Clock clock;
    public long sessionStart;
    public long fixedStartTime;
    public long tickStart;
    public long sessionTimeout;
    public long maxAge;
    public boolean started;
    public boolean stopped;
    public final Map dataTypes;
    public final List pending;

    public SessionStore(ListenerHub handler, Clock clock) {
        Preconditions3.checkNotNull(handler);
        Preconditions3.checkNotNull(clock);
        this.handler = handler;
        this.clock = clock;
        this.sessionTimeout = 1800000L;
        this.maxAge = 3024000000L;
        this.dataTypes = new HashMap();
        this.pending = new ArrayList();
    }

    public SessionStore(SessionStore src) {
        this.handler = src.handler;
        this.clock = src.clock;
        this.sessionStart = src.sessionStart;
        this.fixedStartTime = src.fixedStartTime;
        this.tickStart = src.tickStart;
        this.sessionTimeout = src.sessionTimeout;
        this.maxAge = src.maxAge;
        // A new list holding the same elements as the source list.
        this.pending = new ArrayList(src.pending);
        this.dataTypes = new HashMap(src.dataTypes.size());

        for (Object o : src.dataTypes.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Each type gets a new instance that the source value fills through mergeInto.
            SessionData newField = newDataType((Class) entry.getKey());
            ((SessionData) entry.getValue()).mergeInto(newField);
            this.dataTypes.put(entry.getKey(), newField);
        }

    }
    /**
     * ReflectiveOperationException exists on Android only from API 19 on.
     */
    @TargetApi(19)
    public static SessionData newDataType(Class dataType) {
        try {
            // The type needs a no-argument constructor that can be reached.
            return (SessionData) dataType.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // These two checks come before the ReflectiveOperationException branch because both
            // are its subclasses. A missing constructor, or one that throws, ends up in "Linkage
            // exception".
            if (e instanceof InstantiationException) {
                throw new IllegalArgumentException("dataType doesn't have default constructor", e);
            } else if (e instanceof IllegalAccessException) {
                throw new IllegalArgumentException("dataType default constructor is not accessible", e);
            } else if (e instanceof ReflectiveOperationException) {
                throw new IllegalArgumentException("Linkage exception", e);
            } else {
                throw new RuntimeException(e);
            }
        }
    }

    public final void registerDataType(SessionData dataType) {
        Preconditions3.checkNotNull(dataType);
        Class localClass = dataType.getClass();
        // Only direct subclasses of SessionData are accepted; a subclass of a subclass throws.
        if (localClass.getSuperclass() != SessionData.class) {
            throw new IllegalArgumentException();
        } else {
            // The argument is merged into the stored instance of its class, which is created first
            // if absent; the argument itself is not kept.
            dataType.mergeInto(this.getDataType(localClass));
        }
    }

    public final void startSession() {
        this.tickStart = this.clock.elapsedRealtime();
        // Zero means no fixed time, so setStartTime(0) brings back the wall clock.
        if (this.fixedStartTime != 0L) {
            this.sessionStart = this.fixedStartTime;
        } else {
            this.sessionStart = this.clock.currentTimeMillis();
        }

        this.started = true;
    }

    public final long getSessionStart() {
        return this.sessionStart;
    }

    public final boolean isStopped() {
        return this.stopped;
    }

    public final Collection getDataTypes() {
        // Returns the map's live values view, not a snapshot.
        return this.dataTypes.values();
    }

    public final void stop() {
        this.stopped = true;
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final List getListeners() {
        // Returns the internal list itself, so changes made by callers affect this store.
        return this.pending;
    }

    public final ListenerHub getHandler() {
        return this.handler;
    }

    public final SessionData getDataType(Class dataType) {
        // Creates and stores an instance on first request, so later calls return the same object;
        // peekDataType never creates one.
        Object data = dataTypes.get(dataType);
        if (data == null) {
            data = newDataType(dataType);
            dataTypes.put(dataType, data);
        }

        return (SessionData) data;
    }

    public final void setStartTime(long value) {
        this.fixedStartTime = value;
    }

    public final SessionData peekDataType(Class dataType) {
        return (SessionData) dataTypes.get(dataType);
    }

    public final void flush() {
        // Passes this store object itself to the client.
        this.handler.getClient().submit(this);
    }

}
