package com.google.android.gms.internal.auth;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads binder call arguments.
 */
public final class zzc {
   private zzc() {
   }

   /** Reads a parcelable written with a presence flag: 0 means null. */
   public static Parcelable zza(Parcel parcel, Parcelable.Creator creator) {
      return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
   }

   /** Throws when the caller wrote more arguments than were read. */
   public static void zzb(Parcel parcel) {
      int left = parcel.dataAvail();
      if (left > 0) {
         throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
      }
   }
}
