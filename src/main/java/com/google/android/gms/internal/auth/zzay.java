/*
 * Rebuilds zzax from a parcel by reading field headers until the object's end position. Id 1
 * becomes the version, id 2 the string, and other ids are skipped, so fields may arrive in any
 * order. enforceFullyRead runs on that end before the constructor.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import exam.support.ParcelReader;

public final class zzay implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);
      int version = 0;
      // If field 2 never appears, name stays null and is passed to the constructor unchanged.
      String name = null;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.extractHeaderId(header)) {
         case 1:
            version = ParcelReader.readInt(parcel, header);
            break;
         case 2:
            name = ParcelReader.readString(parcel, header);
            break;
         default:
            ParcelReader.skipUnknownField(parcel, header);
         }
      }

      ParcelReader.enforceFullyRead(parcel, end);
      return new zzax(version, name);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzax[size];
   }
}
