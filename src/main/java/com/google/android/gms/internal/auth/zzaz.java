/*
 * Parcelable value with a required string and a byte array plus a version, written as fields 1
 * (version), 2 (string) and 3 (bytes) and read back by zzba.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import exam.support.ParcelFieldWriter;
import exam.support.ParcelableBase;
import exam.support.Preconditions3;

public final class zzaz extends ParcelableBase {
   public static final Parcelable.Creator<zzaz> CREATOR = new zzba();
   public final byte[] zzc;
   public final String zzb;
   public final int zza;

   public zzaz(String name, byte[] data) {
      this(1, name, data);
   }

   /**
    * The version argument is discarded; every instance stores 1, whatever zzba read from the
    * parcel.
    */
   public zzaz(int version, String name, byte[] data) {
      // The stored version is always 1.
      this.zza = 1;
      this.zzb = Preconditions3.checkNotNull(name);
      // Both the string and the array go through the same checkNotNull call before they are
      // stored.
      this.zzc = Preconditions3.checkNotNull(data);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The int from beginDefaultHeader is kept in flags for finishHeader; the incoming flags
      // value is not used.
      flags = ParcelFieldWriter.beginDefaultHeader(parcel);
      ParcelFieldWriter.writeInt(parcel, 1, this.zza);
      ParcelFieldWriter.writeString(parcel, 2, this.zzb, false);
      ParcelFieldWriter.writeByteArray(parcel, 3, this.zzc, false);
      ParcelFieldWriter.finishHeader(parcel, flags);
   }
}
