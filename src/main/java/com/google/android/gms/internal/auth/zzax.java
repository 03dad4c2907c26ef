/*
 * Parcelable value holding a required string plus a version, written as field 1 (version) and
 * field 2 (string) and read back by zzay.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import exam.support.ParcelFieldWriter;
import exam.support.ParcelableBase;
import exam.support.Preconditions3;

public final class zzax extends ParcelableBase {
   public static final Parcelable.Creator<zzax> CREATOR = new zzay();
   public final String zzb;
   public final int zza;

   public zzax(String name) {
      this(1, name);
   }

   /**
    * The version argument is ignored, so every instance stores 1 regardless of what was parcelled.
    */
   public zzax(int version, String name) {
      // The stored version is always 1.
      this.zza = 1;
      this.zzb = Preconditions3.checkNotNull(name);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The int from beginDefaultHeader is kept in flags and handed to finishHeader; the incoming
      // flags value is not used.
      flags = ParcelFieldWriter.beginDefaultHeader(parcel);
      ParcelFieldWriter.writeInt(parcel, 1, this.zza);
      ParcelFieldWriter.writeString(parcel, 2, this.zzb, false);
      ParcelFieldWriter.finishHeader(parcel, flags);
   }
}
