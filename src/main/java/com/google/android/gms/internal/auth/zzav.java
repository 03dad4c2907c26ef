/*
 * Parcelable value with a required string and an int plus a version, written as fields 1
 * (version), 2 (string) and 3 (int) and read back by zzaw.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import exam.support.ParcelFieldWriter;
import exam.support.ParcelableBase;
import exam.support.Preconditions3;

public final class zzav extends ParcelableBase {
   public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
   public final int zzc;
   public final String zzb;
   public final int zza;

   public zzav(String name, int value) {
      this(1, name, value);
   }

   /**
    * The version argument is discarded; every instance stores 1, whatever zzaw read from the
    * parcel.
    */
   public zzav(int version, String name, int value) {
      // The stored version is always 1.
      this.zza = 1;
      this.zzb = Preconditions3.checkNotNull(name);
      // The int is stored as given, with no range check.
      this.zzc = value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The int from beginDefaultHeader is kept in flags for finishHeader; the incoming flags
      // value is not used.
      flags = ParcelFieldWriter.beginDefaultHeader(parcel);
      ParcelFieldWriter.writeInt(parcel, 1, this.zza);
      ParcelFieldWriter.writeString(parcel, 2, this.zzb, false);
      ParcelFieldWriter.writeInt(parcel, 3, this.zzc);
      ParcelFieldWriter.finishHeader(parcel, flags);
   }
}
