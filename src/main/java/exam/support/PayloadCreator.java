/*
 * Rebuilds a CacheKeyParcel from a Parcel whose fields are tagged with numeric ids.
 * createFromParcel reads the object header to learn where the object ends, then reads field
 * headers until that position and dispatches ids 1 to 8 to ParcelReader helpers. Fields that never
 * appear stay null. newArray supplies typed arrays for the Parcelable machinery.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		String firstString = null;
		String secondString = null;
		byte[] bytes = null;
		InfoA infoA = null;
		InfoB infoB = null;
		InfoC infoC = null;
		InfoD infoD = null;
		String lastString = null;
		// end marks the parcel position where this object's fields stop, and the loop runs until
		// the read position reaches it.
		int end = ParcelReader.readObjectHeader(parcel);
		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			int fieldId = ParcelReader.extractHeaderId(header);
			// If an id appears twice, the later value overwrites the earlier one.
			switch(fieldId) {
			default:
				// Unknown ids are skipped, so a parcel carrying extra fields still yields an
				// object.
				ParcelReader.skipUnknownField(parcel, header);
				break;
			case 1:
				firstString = ParcelReader.readString(parcel, header);
				break;
			case 2:
				secondString = ParcelReader.readString(parcel, header);
				break;
			case 3:
				bytes = ParcelReader.readByteArray(parcel, header);
				break;
			case 4:
				infoA = ParcelReader.readTypedObject(parcel, header, InfoA.CREATOR);
				break;
			case 5:
				infoB = ParcelReader.readTypedObject(parcel, header, InfoB.CREATOR);
				break;
			case 6:
				infoC = ParcelReader.readTypedObject(parcel, header, InfoC.CREATOR);
				break;
			case 7:
				infoD = ParcelReader.readTypedObject(parcel, header, InfoD.CREATOR);
				break;
			case 8:
				lastString = ParcelReader.readString(parcel, header);
				break;
			}
		}
		// The final position check against end is left to ParcelReader once the loop finishes.
		ParcelReader.enforceFullyRead(parcel, end);
		return new CacheKeyParcel(firstString, secondString, bytes, infoA, infoB, infoC, infoD, lastString);
	}
	
	@Override
	public final Object[] newArray(int i) {
		return new CacheKeyParcel[i];
	}
}
