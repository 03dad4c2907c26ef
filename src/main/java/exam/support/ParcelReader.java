/*
 * Reads a Parcel laid out as one object header followed by fields, each field being a header int
 * and then a payload whose size the header gives. readObjectHeader checks the object header and
 * returns the absolute offset where the object ends. extractHeaderId and readFieldSize split a
 * field header into its id and its payload size, and the typed readers take that header and
 * consume exactly one payload. Fixed-size readers demand an exact size, while the variable readers
 * return null for size 0 and afterwards seek to payload start plus size. That way the cursor lands
 * on the next header whatever the platform read consumed, and enforceFullyRead can then compare
 * the final position with the end offset.
 */
package exam.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

public class ParcelReader {
    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    /**
     * The char cast keeps the low 16 bits as an unsigned value, so header 0x00040003 gives id 3.
     */
    public static int extractHeaderId(int i) {
        return (char) i;
    }

    // The size sits in the upper 16 bits of the header; 0xffff there means the size follows as a separate int.
    public static int readFieldSize(Parcel parcel, int header) {
        // Masking keeps only the upper 16 bits, and the result equals -65536 (0xffff0000) only
        // when all of them are set; for header 0x00080002 the upper half is 0x00080000, so the
        // size is 8.
        if ((header & ~0xffff) != -65536) {
            // The shift is arithmetic, so the char cast is what keeps large sizes positive:
            // 0x80000002 >> 16 is 0xffff8000, and the cast turns that into 32768.
            return (char) (header >> 16);
        }
        // This extra int is consumed from the parcel, so the payload begins only after it.
        return parcel.readInt();
    }

    /**
     * Takes a size that was already read, which lets the nullable readers check for 0 first and
     * then check the size without reading the header again.
     */
    public static void validateFieldSize(Parcel parcel, int header, int size, int expectedSize) {
        if (size != expectedSize) {
            throw new ParcelReadException("Expected size " + expectedSize + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /**
     * Reads the size, consuming the extended size int if there is one, and throws unless it
     * matches exactly.
     */
    public static void validateSize(Parcel parcel, int i, int size) {
        int fieldSize = readFieldSize(parcel, i);
        if (fieldSize != size) {
            throw new ParcelReadException("Expected size " + size + " got " + fieldSize + " (0x" + Integer.toHexString(fieldSize) + ")", parcel);
        }
    }

    /**
     * Returns the end offset as position after the size plus the size, so a later enforceFullyRead
     * call can check that every field was consumed; any id other than 20293 throws.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int fieldSize = readFieldSize(parcel, header);
        int headerId = extractHeaderId(header);
        int dataPosition = parcel.dataPosition();
        if (headerId == 20293) {
            int i = fieldSize + dataPosition;
            // The first test catches int overflow: with position 100 and a read size of 0x7fffffff
            // the sum wraps negative and is rejected. The second test rejects an end beyond the
            // parcel's data.
            if (i < dataPosition || i > parcel.dataSize()) {
                throw new ParcelReadException("Size read is invalid start=" + dataPosition + " end=" + i, parcel);
            }
            return i;
        }
        String hexString = Integer.toHexString(header);
        throw new ParcelReadException(hexString.length() != 0 ? "Expected object header. Got 0x".concat(hexString) : new String("Expected object header. Got 0x"), parcel);
    }

    /**
     * Any position other than allowedEnd throws, whether it is short of the end or past it.
     */
    public static void enforceFullyRead(Parcel parcel, int allowedEnd) {
        if (parcel.dataPosition() != allowedEnd) {
            throw new ParcelReadException("Overread allowed size end=" + allowedEnd, parcel);
        }
    }


    /**
     * Moves past the payload without reading it, and the new position is not checked against
     * dataSize here.
     */
    public static void skipUnknownField(Parcel parcel, int i) {
        int fieldSize = readFieldSize(parcel, i);
        parcel.setDataPosition(parcel.dataPosition() + fieldSize);
    }

    public static int readInt(Parcel parcel, int header) {
        validateSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Size 0 marks an absent value: null is returned and no payload is consumed. Any other size
     * must be 4.
     */
    public static Integer readIntObject(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        if (fieldSize == 0) {
            return null;
        }
        validateFieldSize(parcel, header, fieldSize, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        validateSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static Boolean readBooleanObject(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        if (fieldSize == 0) {
            return null;
        }
        validateFieldSize(parcel, header, fieldSize, 4);
        return parcel.readInt() != 0;
    }

    /**
     * The value is stored as a full 4-byte int and cut to its low 16 bits, so 65537 reads as 1.
     */
    public static short readShort(Parcel parcel, int header) {
        validateSize(parcel, header, 4);
        return (short) parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        validateSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static Long readLongObject(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        if (fieldSize == 0) {
            return null;
        }
        validateFieldSize(parcel, header, fieldSize, 8);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        validateSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static double readDouble(Parcel parcel, int header) {
        validateSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static Double readDoubleObject(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        if (fieldSize == 0) {
            return null;
        }
        validateFieldSize(parcel, header, fieldSize, 8);
        return parcel.readDouble();
    }

    public static Float readFloatObject(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        if (fieldSize == 0) {
            return null;
        }
        validateFieldSize(parcel, header, fieldSize, 4);
        return parcel.readFloat();
    }

    /**
     * The payload holds the unscaled value as a two's-complement big-endian byte array and then an
     * int scale; bytes {0x04, 0xD2} with scale 2 give 1234 and then 12.34.
     */
    public static BigDecimal readBigDecimal(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        // Taken after the size, and after any extended size int, so it marks where the payload
        // starts.
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        int readInt = parcel.readInt();
        // Seeking to start plus size, rather than trusting what createByteArray consumed, puts the
        // cursor on the next header even when the payload carries padding or extra trailing data.
        parcel.setDataPosition(dataPosition + fieldSize);
        return new BigDecimal(new BigInteger(createByteArray), readInt);
    }

    /**
     * Same pattern as the other nullable readers: size 0 gives null, otherwise one platform read
     * followed by a seek to the payload end.
     */
    public static String readString(Parcel parcel, int header) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + readFieldSize);
        return readString;
    }

    /**
     * Reads the binder with readStrongBinder, then seeks to the end of the declared payload.
     */
    public static IBinder readIBinder(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + fieldSize);
        return readStrongBinder;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + fieldSize);
        return readBundle;
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + fieldSize);
        return createByteArray;
    }

    public static BigInteger readBigInteger(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + fieldSize);
        return new BigInteger(createByteArray);
    }

    /**
     * The platform array read consumes its own length prefix, and the seek afterwards discards
     * anything past it inside the payload.
     */
    public static boolean[] readBooleanArray(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        boolean[] createBooleanArray = parcel.createBooleanArray();
        parcel.setDataPosition(dataPosition + fieldSize);
        return createBooleanArray;
    }

    public static byte[][] readByteArrayArray(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        // A payload of size 0 gives null, while a count of 0 gives an empty array. A negative
        // count makes the array allocation throw NegativeArraySizeException.
        int readInt = parcel.readInt();
        byte[][] bArr = new byte[readInt][];
        for (int i = 0; i < readInt; i++) {
            bArr[i] = parcel.createByteArray();
        }
        parcel.setDataPosition(dataPosition + fieldSize);
        return bArr;
    }

    public static int[] readIntArray(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        int[] createIntArray = parcel.createIntArray();
        parcel.setDataPosition(dataPosition + fieldSize);
        return createIntArray;
    }

    public static long[] readLongArray(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        long[] createLongArray = parcel.createLongArray();
        parcel.setDataPosition(dataPosition + fieldSize);
        return createLongArray;
    }

    public static float[] readFloatArray(Parcel parcel, int header) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        float[] createFloatArray = parcel.createFloatArray();
        parcel.setDataPosition(dataPosition + readFieldSize);
        return createFloatArray;
    }

    public static double[] readDoubleArray(Parcel parcel, int header) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        double[] createDoubleArray = parcel.createDoubleArray();
        parcel.setDataPosition(dataPosition + readFieldSize);
        return createDoubleArray;
    }

    public static BigInteger[] readBigIntegerArray(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        // Each element is a separate length-prefixed byte array turned into a BigInteger, with the
        // same count rules as readByteArrayArray.
        int readInt = parcel.readInt();
        BigInteger[] bigIntegerArr = new BigInteger[readInt];
        for (int i = 0; i < readInt; i++) {
            bigIntegerArr[i] = new BigInteger(parcel.createByteArray());
        }
        parcel.setDataPosition(dataPosition + fieldSize);
        return bigIntegerArr;
    }

    public static BigDecimal[] readBigDecimalArray(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        int readInt = parcel.readInt();
        BigDecimal[] bigDecimalArr = new BigDecimal[readInt];
        for (int i = 0; i < readInt; i++) {
            // Within each element the bytes come before the scale int, matching the layout in
            // readBigDecimal.
            byte[] createByteArray = parcel.createByteArray();
            bigDecimalArr[i] = new BigDecimal(new BigInteger(createByteArray), parcel.readInt());
        }
        parcel.setDataPosition(dataPosition + fieldSize);
        return bigDecimalArr;
    }


    public static String[] readStringArray(Parcel parcel, int header) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + readFieldSize);
        return createStringArray;
    }

    public static ArrayList<String> readStringArrayList(Parcel parcel, int header) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + readFieldSize);
        return createStringArrayList;
    }

    /**
     * The Creator passed in decides how each element is built, and the seek then moves to the end
     * of the declared payload.
     */
    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        T[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + fieldSize);
        return createTypedArray;
    }

    public static <T> ArrayList<T> readTypedArrayList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        ArrayList<T> createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + readFieldSize);
        return createTypedArrayList;
    }

    public static Parcel[] readParcelArray(Parcel parcel, int header) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        // Each element carries its own length int, and a length of 0 stands for a null entry
        // rather than an empty Parcel.
        int readInt = parcel.readInt();
        Parcel[] parcelArr = new Parcel[readInt];
        for (int i = 0; i < readInt; i++) {
            int readInt2 = parcel.readInt();
            if (readInt2 != 0) {
                int dataPosition2 = parcel.dataPosition();
                // Every non-null entry is a newly obtained Parcel, which belongs to the caller to
                // recycle.
                Parcel obtain = Parcel.obtain();
                obtain.appendFrom(parcel, dataPosition2, readInt2);
                parcelArr[i] = obtain;
                // The source cursor is moved past the copied bytes explicitly, so the next
                // element's length int is read from the right place.
                parcel.setDataPosition(dataPosition2 + readInt2);
            } else {
                parcelArr[i] = null;
            }
        }
        parcel.setDataPosition(dataPosition + readFieldSize);
        return parcelArr;
    }

    /**
     * Copies the whole payload, without interpreting it, into a new Parcel that the caller owns.
     */
    public static Parcel readParcel(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        Parcel obtain = Parcel.obtain();
        obtain.appendFrom(parcel, dataPosition, readFieldSize);
        parcel.setDataPosition(dataPosition + readFieldSize);
        return obtain;
    }

    public static <T extends Parcelable> T readTypedObject(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        // The creator reads from the payload start, and the seek afterwards covers any bytes it
        // left unread.
        T createFromParcel = creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + fieldSize);
        return createFromParcel;
    }

    /**
     * The current position and data size are added to the message, so the message shows where the
     * read stood when the failure was found.
     */
    public static class ParcelReadException extends RuntimeException {
        public ParcelReadException(String error, Parcel parcel) {
            super(error + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }
}
