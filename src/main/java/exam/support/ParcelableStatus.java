package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of a status: an enabled flag, a label, a type code and a mode code.
 */
public final class ParcelableStatus extends ParcelableBase {

  public static final Parcelable.Creator<ParcelableStatus> CREATOR =
      new ParcelableStatusCreator();

  public final boolean enabled;
  public final String label;
  public final int typeCode;
  public final int modeCode;

  /**
   * Instantiates a new parcelable status.
   *
   * @param enabled whether the status is active
   * @param label a label summarizing the status
   * @param type the type of status
   * @param mode the mode of the status
   */
  public ParcelableStatus(boolean enabled, String label, int type, int mode) {
    this.enabled = enabled;
    this.label = label;
    // The stored code is one less than what StatusTypes.lookupValue returns; getType passes the
    // stored code back through the same lookup rather than adding one.
    this.typeCode = StatusTypes.lookupValue(type) - 1;
    // The mode code follows the same rule, using TransportModes.lookupMode.
    this.modeCode = TransportModes.lookupMode(mode) - 1;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Fields are tagged with ids 1 to 4. finishHeader needs the position returned here to close
    // the block.
    int position = ParcelFieldWriter.beginDefaultHeader(parcel);
    ParcelFieldWriter.writeBoolean(parcel, 1, enabled);
    ParcelFieldWriter.writeString(parcel, 2, label, false);
    ParcelFieldWriter.writeInt(parcel, 3, typeCode);
    ParcelFieldWriter.writeInt(parcel, 4, modeCode);
    ParcelFieldWriter.finishHeader(parcel, position);
  }

  public final int getMode() {
    return TransportModes.lookupMode(modeCode);
  }

  public final int getType() {
    return StatusTypes.lookupValue(typeCode);
  }

  public final String getLabel() {
    return label;
  }

  public final boolean isEnabled() {
    return enabled;
  }
}
