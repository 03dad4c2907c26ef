/*
 * Rebuilds an OutcomeData from a Parcel by reading an object header, then reading field headers up
 * to the end position that header gave, collecting a success flag and an upload session id.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
  /**
   * Creates OutcomeData object from Parcel using ParcelReader.
   * @return the created object.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int i = ParcelReader.readObjectHeader(parcel);
    String uploadSessionId = null;
    boolean isSuccessful = false;
    while (parcel.dataPosition() < i) {
      int j = ParcelReader.readHeader(parcel);
      switch (ParcelReader.extractHeaderId(j)) {
        case 1:
          isSuccessful = ParcelReader.readBoolean(parcel, j);
          break;
        case 2:
          uploadSessionId = ParcelReader.readString(parcel, j);
          break;
        // Unknown field ids are skipped, so extra fields don't stop reading; a field that never
        // appears keeps its default of false or null.
        default:
          ParcelReader.skipUnknownField(parcel, j);
          break;
      }
    }
    ParcelReader.enforceFullyRead(parcel, i);
    return new OutcomeData(isSuccessful, uploadSessionId);
  }

  @Override
  public final Object[] newArray(int i) {
    return new OutcomeData[i];
  }
}
