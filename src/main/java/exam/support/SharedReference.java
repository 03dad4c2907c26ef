/*
 * Gives several owners a counted handle on one value: each SharedReference wraps a ReferenceHolder
 * holding the value and its Releaser, and every handle joining an existing holder registers itself
 * with addReference. Closing a handle marks it released and calls deleteReference, so each handle
 * reports to its holder at most once. copy and clone make new handles on the same holder, the
 * static helpers tolerate null references and collections, and a handle finalized while open logs
 * a warning and closes itself.
 */
package exam.support;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SharedReference<T> implements Cloneable, Closeable {

    public static Class<SharedReference> logTag = SharedReference.class;

    /**
     * Default releaser for Closeable values; an IOException from closing is swallowed so releasing
     * never throws it.
     */
    public static final Releaser<Closeable> closeReleaser = new Releaser<Closeable>() {
        @Override
        public void release(Closeable value) {
            try {
                Closeables.close(value, true);
            } catch (IOException ioe) {
                // ignore
            }
        }
    };

    public boolean released = false;
    public final ReferenceHolder<T> holder;

    /**
     * Starts a new holder for the value, unlike the other constructor, which joins an existing
     * one.
     */
    public SharedReference(T value, Releaser<T> releaser) {
        this.holder = new ReferenceHolder<>(value, releaser);
    }

    public SharedReference(ReferenceHolder<T> holder) {
        this.holder = Preconditions2.checkNotNull(holder);
        holder.addReference();
    }

    public static <T extends Closeable> SharedReference<T> wrapCloseable(T value) {
        if (value == null) {
            return null;
        }
        // The unchecked cast lets the single Closeable releaser serve any Closeable subtype.
        return new SharedReference<>(value, (Releaser<T>) closeReleaser);
    }

    public static <T> SharedReference<T> wrapWithReleaser(T value, Releaser<T> releaser) {
        if (value == null) {
            return null;
        }
        return new SharedReference<>(value, releaser);
    }

    public static <T> List<SharedReference<T>> cloneAll(Collection<SharedReference<T>> references) {
        if (references == null) {
            return null;
        }

        // The result keeps the collection's iteration order and size; a null or already-released
        // entry yields a null element.
        List<SharedReference<T>> clones = new ArrayList<>(references.size());
        for (SharedReference<T> reference : references) {
            clones.add(cloneOrNull(reference));
        }
        return clones;
    }

    public static <T> SharedReference<T> cloneOrNull(SharedReference<T> ref) {
        return ref != null ? ref.copy() : null;
    }

    public static boolean isOpen(SharedReference<?> ref) {
        return ref != null && ref.isNotReleased();
    }

    public static void closeIfPresent(SharedReference<?> ref) {
        if (ref != null) {
            ref.close();
        }
    }

    public static void closeAll(Iterable<? extends SharedReference<?>> references) {
        if (references != null) {
            for (SharedReference<?> ref : references) {
                closeIfPresent(ref);
            }
        }
    }

    public synchronized SharedReference<T> copy() {
        // Unlike clone, a released handle yields null here instead of failing the state check.
        return isNotReleased() ? new SharedReference<T>(this.holder) : null;
    }

    @Override
    public synchronized SharedReference<T> clone() {
        Preconditions2.checkState(isNotReleased());
        return new SharedReference<>(this.holder);
    }

    public synchronized boolean isNotReleased() {
        return !released;
    }

    @Override
    public void close() {
        synchronized (this) {
            // Repeated close calls return here, so deleteReference runs at most once per handle;
            // it is called after the lock is let go.
            if (released) return;
            released = true;
        }
        holder.deleteReference();
    }

    public synchronized int identityHashOfValue() {
        return isNotReleased() ? System.identityHashCode(holder.get()) : 0;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            synchronized (this) {
                if (released) {
                    return;
                }
            }
            TagLogger.warnFormatted(logTag, "Finalized without closing: %x %x (type = %s)",
                    System.identityHashCode(this),
                    System.identityHashCode(holder),
                    holder.get().getClass().getSimpleName());
            close();
        } finally {
            super.finalize();
        }
    }

    public synchronized T getValue() {
        Preconditions2.checkState(!released);
        return holder.get();
    }
}
