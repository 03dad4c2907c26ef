package exam.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Each field starts with a 32-bit header holding the field id in the low 16 bits and a size in the
 * high 16 bits. A null value writes nothing unless forceWrite is set; then it writes a header of
 * size 0.
 */
public class ParcelFieldWriter {
  /**
   * Begins the outer object header using 20293 as the header id.
   */
  public static int beginDefaultHeader(Parcel parcel) {
    // The id 20293 is fixed here. The returned position must go to finishHeader after all fields
    // are written, so that the outer size covers them.
    return beginObjectHeader(parcel, 20293);
  }

  public static void writeBigDecimal(Parcel out, int fieldId, BigDecimal value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }

    // The unscaled bytes come first and the scale second, and a reader must take them in that
    // order. For example, 12.34 is written as unscaled 1234 and scale 2.
    int start = beginObjectHeader(out, fieldId);
    out.writeByteArray(value.unscaledValue().toByteArray());
    out.writeInt(value.scale());
    finishObjectHeader(out, start);
  }

  /**
   * Writes a BigInteger array: first a 32-bit element count, then each element
   * as a byte array.
   */
  public static void writeBigIntegerArray(Parcel out, int fieldId, BigInteger[] value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    // Elements must be non-null, because there is no per-element null marker. A null element
    // throws NullPointerException.
    int start = beginObjectHeader(out, fieldId);
    int count = value.length;
    out.writeInt(count);
    for (int i = 0; i < count; i++) {
      out.writeByteArray(value[i].toByteArray());
    }
    finishObjectHeader(out, start);
  }

  /**
   * Writes a BigDecimal array: first a 32-bit element count, then for each element
   * its unscaled value as a byte array followed by its scale.
   */
  public static void writeBigDecimalArray(Parcel out, int fieldId, BigDecimal[] value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    // Elements must be non-null. Each element is written as its unscaled bytes followed by its
    // scale.
    int start = beginObjectHeader(out, fieldId);
    int count = value.length;
    out.writeInt(count);
    for (int i = 0; i < count; i++) {
      out.writeByteArray(value[i].unscaledValue().toByteArray());
      out.writeInt(value[i].scale());
    }
    finishObjectHeader(out, start);
  }

  /**
   * Writes Boolean; no-op for null unless forceWrite is set.
   */
  public static void writeBooleanObject(Parcel out, int fieldId, Boolean value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    // Booleans take 4 bytes, 1 or 0, the same as writeBoolean.
    writeFieldHeader(out, fieldId, 4);
    out.writeInt(value ? 1 : 0);
  }

  public static void writeBoolean(Parcel out, int fieldId, boolean value) {
    writeFieldHeader(out, fieldId, 4);
    out.writeInt(value?1:0);
  }

  /**
   * Correctly handles a null input.
   */
  public static void writeBooleanArray(Parcel out, int fieldId, boolean[] value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    out.writeBooleanArray(value);
    finishObjectHeader(out, start);
  }

  /**
   * Correctly handles a null input.
   */
  public static void writeBundle(Parcel out, int fieldId, Bundle value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    out.writeBundle(value);
    finishObjectHeader(out, start);
  }

  public static void writeByteArray(Parcel in, int fieldId, byte[] value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(in, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(in, fieldId);
    in.writeByteArray(value);
    finishObjectHeader(in, start);
  }

  /**
   *
   * Write a byte[][] into the given Parcel.
   *
   * @param out The Parcel to write to.
   * @param fieldId The field tag to write.
   * @param value The byte[][] to write.
   * @param forceWrite When true, and value is null, write a header of size zero, otherwise write nothing.
   */
  public static void writeByteArrayArray(Parcel out, int fieldId, byte[][] value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    // Inner arrays are written without per-element headers, so the reader relies on the leading
    // count.
    int start = beginObjectHeader(out, fieldId);
    int count = value.length;
    out.writeInt(count);
    for (int i = 0; i < count; i++) {
      out.writeByteArray(value[i]);
    }
    finishObjectHeader(out, start);
  }

  public static void writeDouble(Parcel out, int fieldId, double value) {
    writeFieldHeader(out, fieldId, 8);
    out.writeDouble(value);
  }

  /**
   * Writes Double; no-op for null unless forceWrite is set.
   */
  public static void writeDoubleObject(Parcel out, int fieldId, Double value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    writeFieldHeader(out, fieldId, 8);
    out.writeDouble(value);
  }

  /**
   * Correctly handles a null input.
   */
  public static void writeDoubleArray(Parcel out, int fieldId, double[] value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    out.writeDoubleArray(value);
    finishObjectHeader(out, start);
  }

  public static void writeFloat(Parcel out, int fieldId, float value) {
    writeFieldHeader(out, fieldId, 4);
    out.writeFloat(value);
  }

  /**
   * Writes Float; no-op for null unless forceWrite is set.
   */
  public static void writeFloatObject(Parcel out, int fieldId, Float value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    writeFieldHeader(out, fieldId, 4);
    out.writeFloat(value);
  }

  /**
   * Correctly handles a null input.
   */
  public static void writeFloatArray(Parcel out, int fieldId, float[] value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    out.writeFloatArray(value);
    finishObjectHeader(out, start);
  }

  /**
   * Writes Integer; no-op for null unless forceWrite is set.
   */
  public static void writeIntegerObject(Parcel out, int fieldId, Integer value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    writeFieldHeader(out, fieldId, 4);
    out.writeInt(value);
  }

  public static void writeInt(Parcel out, int fieldId, int value) {
    writeFieldHeader(out, fieldId, 4);
    out.writeInt(value);
  }

  /**
   * Writes a short as a 4-byte int.
   */
  public static void writeShort(Parcel out, int fieldId, short value) {
    writeFieldHeader(out, fieldId, 4);
    // The short is sign-extended, so -1 becomes 0xFFFFFFFF, while the header still declares 4
    // bytes.
    out.writeInt(value);
  }

  /**
   * Correctly handles a null input.
   */
  public static void writeIntArray(Parcel out, int fieldId, int[] value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    out.writeIntArray(value);
    finishObjectHeader(out, start);
  }

  public static void writeLong(Parcel out, int fieldId, long value) {
    writeFieldHeader(out, fieldId, 8);
    out.writeLong(value);
  }

  /**
   * Writes Long; no-op for null unless forceWrite is set.
   */
  public static void writeLongObject(Parcel out, int fieldId, Long value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    writeFieldHeader(out, fieldId, 8);
    out.writeLong(value);
  }

  /**
   * Correctly handles a null input.
   */
  public static void writeLongArray(Parcel out, int fieldId, long[] value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    out.writeLongArray(value);
    finishObjectHeader(out, start);
  }

  /**
   * Appends the whole content of another parcel.
   */
  public static void writeParcel(Parcel out, int fieldId, Parcel parcel, boolean forceWrite) {
    if (parcel == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    // This copies from offset 0 to dataSize, so the whole source is appended whatever its current
    // position is.
    out.appendFrom(parcel, 0, parcel.dataSize());
    finishObjectHeader(out, start);
  }

  /**
   * Writes a list of parcels: first the count, then for each parcel its size followed
   * by its content; a null entry is written as size 0.
   */
  public static void writeParcelList(Parcel out, int fieldId, List<Parcel> list, boolean forceWrite) {
    if (list == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    int count = list.size();
    out.writeInt(count);
    for (int i = 0; i < count; i++) {
      Parcel item = list.get(i);
      if (item != null) {
        // The size goes before the content so each entry can be skipped. A null entry and an empty
        // parcel both give 0 and read back alike.
        out.writeInt(item.dataSize());
        out.appendFrom(item, 0, item.dataSize());
      } else {
        out.writeInt(0);
      }
    }
    finishObjectHeader(out, start);
  }

  /**
   * Writes a string; no-op for null unless forceWrite is set.
   */
  public static void writeString(Parcel out, int fieldId, String value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    out.writeString(value);
    finishObjectHeader(out, start);
  }

  public static void writeStringArray(Parcel out, int fieldId, String[] value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    out.writeStringArray(value);
    finishObjectHeader(out, start);
  }

  public static void writeStringList(Parcel out, int fieldId, List<String> value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    out.writeStringList(value);
    finishObjectHeader(out, start);
  }

  /**
   * Correctly handles a null input.
   */
  public static <T extends Parcelable> void writeParcelableArray(Parcel out, int fieldId, T[] value, int flags, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    int count = value.length;
    out.writeInt(count);
    for (int i = 0; i < count; i++) {
      T item = value[i];
      if (item == null) {
        // 0 stands for a null element. A non-null element gets its byte size from
        // writeSizedParcelable.
        out.writeInt(0);
      } else {
        writeSizedParcelable(out, item, flags);
      }
    }
    finishObjectHeader(out, start);
  }

  public static void writeParcelable(Parcel out, int fieldId, Parcelable value, int flags, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    value.writeToParcel(out, flags);
    finishObjectHeader(out, start);
  }

  /**
   * Writes a List of Parcelables.
   *
   * @param out The Parcel to write to.
   * @param fieldId The field tag to write.
   * @param list The list of Parcelables to write.
   * @param forceWrite When true, and list is null, write a header of size zero, otherwise write nothing.
   */
  public static <T extends Parcelable> void writeParcelableList(Parcel out, int fieldId, List<T> list, boolean forceWrite) {
    if (list == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    int count = list.size();
    out.writeInt(count);
    for (int i = 0; i < count; i++) {
      T item = list.get(i);
      if (item == null) {
        out.writeInt(0);
      } else {
        // Flags are always 0 here, unlike writeParcelableArray, which passes the caller's flags.
        writeSizedParcelable(out, item, 0);
      }
    }
    finishObjectHeader(out, start);
  }

  /**
   * Writes a header that packs the field id with the size in its upper 16 bits.
   */
  public static void writeFieldHeader(Parcel out, int field, int len) {
    // & binds tighter than |, so this is field | ((len << 16) & 0xffff0000). For example, field 2
    // with len 8 gives 0x00080002. The field id must fit in 16 bits or it mixes into the size
    // bits, and a len above 0xFFFF loses its high bits.
    out.writeInt(field | 0xffff0000 & (len << 16));
  }

  /**
   * Writes a Parcelable with a 32-bit size prefix.
   */
  public static void writeSizedParcelable(Parcel out, Parcelable item, int flags) {
    int pos = out.dataPosition();
    // The 1 never survives, because it is overwritten once the item's size is known.
    out.writeInt(1);  // placeholder to be overwritten
    int startPos = out.dataPosition();
    item.writeToParcel(out, flags);
    int endPos = out.dataPosition();

    out.setDataPosition(pos);
    // The size counts only the item's bytes, not the 4-byte prefix.
    out.writeInt(endPos-startPos);
    // Returning to endPos makes later writes append after the item instead of overwriting it.
    out.setDataPosition(endPos);
  }

  public static void writeStrongBinder(Parcel out, int fieldId, IBinder value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    out.writeStrongBinder(value);
    finishObjectHeader(out, start);
  }

  /**
   * Writes a BigInteger as its two's-complement byte array.
   */
  public static void writeBigInteger(Parcel out, int fieldId, BigInteger value, boolean forceWrite) {
    if (value == null) {
      if (forceWrite) {
        writeFieldHeader(out, fieldId, 0);
      }
      return;
    }
    int start = beginObjectHeader(out, fieldId);
    out.writeByteArray(value.toByteArray());
    finishObjectHeader(out, start);
  }

  /**
   * Writes the size of the data written since {@code start} into the header that
   * {@link #beginObjectHeader} wrote before it.
   *
   * @param out The parcel to update.
   * @param start The position returned by {@link #beginObjectHeader}.
   */
  public static void finishObjectHeader(Parcel out, int start) {
    int end = out.dataPosition();
    // start - 4 is the placeholder int from beginObjectHeader, so start must come from that call.
    // For example, with the header at 0, start is 8, and end 28 writes 20 at position 4.
    out.setDataPosition(start - 4);
    out.writeInt(end - start);
    // Without this, the next field would overwrite the object's data.
    out.setDataPosition(end);
  }

  /**
   * Writes a header with a size placeholder and returns the position right after it.
   */
  public static int beginObjectHeader(Parcel out, int objectId) {
    // Setting all upper 16 bits marks that the size is in the following int rather than packed
    // into this header.
    out.writeInt(objectId | 0xFFFF0000);
    // This is a placeholder until finishObjectHeader writes the real size.
    out.writeInt(0);
    return out.dataPosition();
  }

  /**
   * This behaves the same as finishObjectHeader and closes the header from beginDefaultHeader.
   */
  public static void finishHeader(Parcel out, int start) {
    finishObjectHeader(out, start);
  }
}
