/*
 * Carries a registered key's bytes, protocol version and transports, and moves them through a
 * parcel. CREATOR reads fields 2 to 4 by id, skipping others. writeToParcel writes those three
 * fields between the start of a header and its finish. The version travels as its constant's name.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

/**
 * A registered key: its bytes (field 2), protocol version (field 3) and transports (field 4).
 */
public final class KeyHandle extends ParcelableBase {
    public static final Parcelable.Creator<KeyHandle> CREATOR = new Parcelable.Creator<KeyHandle>() {
        @Override
        public KeyHandle createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            byte[] bytes = null;
            String version = null;
            List<String> transports = null;
            // Reads field headers until the end position from the object header; fields can come
            // in any order.
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                switch (ParcelReader.extractHeaderId(header)) {
                    case 2:
                        bytes = ParcelReader.readByteArray(parcel, header);
                        break;
                    case 3:
                        version = ParcelReader.readString(parcel, header);
                        break;
                    case 4:
                        transports = ParcelReader.readStringArrayList(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.enforceFullyRead(parcel, end);
            // An absent version field becomes UNKNOWN; otherwise the name is turned back into the
            // constant whose name writeToParcel wrote. A name that matches no constant makes
            // valueOf throw IllegalArgumentException.
            return new KeyHandle(bytes,
                    version == null ? ProtocolVersion.UNKNOWN : ProtocolVersion.valueOf(version), transports);
        }

        @Override
        public KeyHandle[] newArray(int size) {
            return new KeyHandle[size];
        }
    };

    public final byte[] bytes;
    public final ProtocolVersion protocolVersion;
    public final List<String> transports;

    public KeyHandle(byte[] bytes, ProtocolVersion protocolVersion, List<String> transports) {
        this.bytes = bytes;
        this.protocolVersion = protocolVersion;
        this.transports = transports;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getBytes() {
        return bytes;
    }

    public ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    public List<String> getTransports() {
        return transports;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof KeyHandle)) {
            return false;
        }
        KeyHandle other = (KeyHandle) o;
        // Bytes are compared by content, the version by identity since each enum constant is one
        // instance, and transports with a null-safe list equality.
        return Arrays.equals(bytes, other.bytes) && protocolVersion == other.protocolVersion
                && (transports == null ? other.transports == null : transports.equals(other.transports));
    }

    @Override
    public int hashCode() {
        // The bytes are hashed by content first, so arrays that equals finds equal also give equal
        // hashes.
        return Arrays.hashCode(new Object[] {Arrays.hashCode(bytes), protocolVersion, transports});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start position returned here must be passed to finishHeader once all the fields are
        // written.
        int start = ParcelFieldWriter.beginDefaultHeader(out);
        ParcelFieldWriter.writeByteArray(out, 2, bytes, false);
        // Writes the constant's name, which CREATOR reads back with valueOf.
        ParcelFieldWriter.writeString(out, 3, protocolVersion.name(), false);
        ParcelFieldWriter.writeStringList(out, 4, transports, false);
        ParcelFieldWriter.finishHeader(out, start);
    }
}
