/*
 * Rebuilds zzav from a parcel by reading field headers until the end position. Id 1 becomes the
 * version, id 2 the string and id 3 the int, and other ids are skipped, so fields may come in any
 * order.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import exam.support.ParcelReader;

public final class zzaw implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);
      String name = null;
      int version = 0;
      // An absent field 3 leaves value at 0 and an absent field 2 leaves name null; both go to the
      // constructor unchanged.
      int value = 0;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.extractHeaderId(header)) {
         case 1:
            version = ParcelReader.readInt(parcel, header);
            break;
         case 2:
            name = ParcelReader.readString(parcel, header);
            break;
         case 3:
            value = ParcelReader.readInt(parcel, header);
            break;
         default:
            ParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Runs after the loop on the end position taken from the object header, before the object is
      // built.
      ParcelReader.enforceFullyRead(parcel, end);
      return new zzav(version, name, value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzav[size];
   }
}
