package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzdi;

/**
 * Stand-in for the measurement dynamite service (play-services-measurement is not served): only the
 * member chain a deferred call uses, its scion, whose sink takes an event and a value.
 */
public class AppMeasurementDynamiteService {
    public Scion do__4;

    /** The service's scion: its sink, and the value the sink takes with each event. */
    public interface Scion {
        Sink implements__2();

        Object final__2();
    }

    /** Takes one event with a value. */
    public interface Sink {
        void g(zzdi event, Object value);
    }
}
