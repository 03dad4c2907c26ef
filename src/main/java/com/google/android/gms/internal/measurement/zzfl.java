package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement consent enums (play-services-measurement is not served): consent
 * states (zzd) and consent types (zze).
 */
public final class zzfl {

    private zzfl() {
    }

    public static final class zza {

        private zza() {
        }

        public enum zzd {
            DENIED,
            GRANTED
        }

        public enum zze {
            AD_STORAGE,
            ANALYTICS_STORAGE,
            AD_USER_DATA,
            AD_PERSONALIZATION
        }
    }
}
