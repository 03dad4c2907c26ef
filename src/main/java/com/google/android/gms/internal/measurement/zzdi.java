package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement event handed to the dynamite service (play-services-measurement is
 * not served).
 */
public interface zzdi {
}
