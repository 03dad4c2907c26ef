/*
 * Rebuilds a Payload.Item from a Parcel laid out as a headed object of id-tagged fields: id 2
 * gives the int, id 3 the string, and any other id is skipped.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);
      int intValue = 0;
      String stringValue = null;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         int fieldId = ParcelReader.extractHeaderId(header);
         if (fieldId != 2) {
            if (fieldId != 3) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               // A repeated id overwrites the earlier value; a missing one leaves 0 or null.
               stringValue = ParcelReader.readString(parcel, header);
            }
         } else {
            intValue = ParcelReader.readInt(parcel, header);
         }
      }

      ParcelReader.enforceFullyRead(parcel, end);
      return new Payload.Item(intValue, stringValue);
   }

   @Override
   public final Object[] newArray(int size) {
      return new Payload.Item[size];
   }
}
