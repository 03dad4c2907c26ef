package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement log levels (play-services-measurement is not served).
 */
public enum zzs {
    DEBUG,
    ERROR,
    WARN,
    VERBOSE
}
