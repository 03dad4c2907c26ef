/*
 * Declares a field-numbered writer: each write method takes a field number and writes one value, a
 * list, a map or an object under it. getOrder reports a SortOrder. List methods for numeric and
 * boolean values take a packed flag; String and ByteString lists do not. Four methods are
 * deprecated, while writeTypedObject, writeObjectsOf and writeObjectOrNull remain unmarked ways to
 * write objects.
 */
package exam.support;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ValueWriter {
    void writeLongs(int fieldNumber, List<Long> values, boolean packed) throws IOException;

    void writeFloat(int fieldNumber, float value) throws IOException;

    void writeInts(int fieldNumber, List<Integer> values, boolean packed) throws IOException;

    void writeBooleans(int fieldNumber, List<Boolean> values, boolean packed) throws IOException;

    void writeLong(int fieldNumber, long value) throws IOException;

    void writeInt(int fieldNumber, int value) throws IOException;

    /**
     * Deprecated like writeEmptyRecord, writeObjectList and writeObjectValue, yet every
     * implementation must still provide it, since the interface has no default body.
     */
    @Deprecated
    void writeNull(int fieldNumber) throws IOException;

    void writeShort(int fieldNumber, int value) throws IOException;

    SortOrder getOrder();

    @Deprecated
    void writeObjectList(int fieldNumber, List<?> values, Serializer serializer) throws IOException;

    void writeIntPair(int fieldNumber, int value) throws IOException;

    @Deprecated
    void writeObjectValue(int fieldNumber, Object value, Serializer serializer) throws IOException;

    void writeLongFlags(int fieldNumber, List<Long> values, boolean packed) throws IOException;

    /**
     * Same parameters as the deprecated writeObjectValue, without the deprecation mark.
     */
    void writeTypedObject(int fieldNumber, Object value, Serializer serializer) throws IOException;

    void writeLongSlot(int fieldNumber, long value) throws IOException;

    void writeLongRecord(int fieldNumber, long value) throws IOException;

    void writeIntSlot(int fieldNumber, int value) throws IOException;

    void writeBoolean(int fieldNumber, boolean value) throws IOException;

    void writeIntFlags(int fieldNumber, List<Integer> values, boolean packed) throws IOException;

    void writeLongEntry(int fieldNumber, long value) throws IOException;

    void writeLongSet(int fieldNumber, List<Long> values, boolean packed) throws IOException;

    void writeItems(int fieldNumber, List<ByteString> values) throws IOException;

    void writeIntRange(int fieldNumber, int value) throws IOException;

    @Deprecated
    void writeEmptyRecord(int fieldNumber) throws IOException;

    void writeDouble(int fieldNumber, double value) throws IOException;

    void writeIntSet(int fieldNumber, List<Integer> values, boolean packed) throws IOException;

    void writeIntFlagList(int fieldNumber, List<Integer> values, boolean packed) throws IOException;

    /**
     * Same parameters as the deprecated writeObjectList, without the deprecation mark.
     */
    void writeObjectsOf(int fieldNumber, List<?> values, Serializer serializer) throws IOException;

    void writeLongFlagSet(int fieldNumber, List<Long> values, boolean packed) throws IOException;

    <K, V> void writeMap(int fieldNumber, Container.Slot<K, V> slot, Map<K, V> values) throws IOException;

    void writeLongSpan(int fieldNumber, List<Long> values, boolean packed) throws IOException;

    void writeItem(int fieldNumber, ByteString value) throws IOException;

    void writeLongValue(int fieldNumber, long value) throws IOException;

    void writeDoubles(int fieldNumber, List<Double> values, boolean packed) throws IOException;

    void writeStrings(int fieldNumber, List<String> values) throws IOException;

    void writeString(int fieldNumber, String value) throws IOException;

    void writeFloats(int fieldNumber, List<Float> values, boolean packed) throws IOException;

    void writeIntValue(int fieldNumber, int value) throws IOException;

    void writeIntBlock(int fieldNumber, List<Integer> values, boolean packed) throws IOException;

    void writeIntBlockFlag(int fieldNumber, List<Integer> values, boolean packed) throws IOException;

    /**
     * Unlike writeTypedObject, this method takes no Serializer.
     */
    void writeObjectOrNull(int fieldNumber, Object value) throws IOException;

    /**
     * The type that getOrder returns, with two constants.
     */
    public enum SortOrder {
        ASCENDING,
        DESCENDING;

        /**
         * Enum constructors are implicitly private; this one does nothing.
         */
        private SortOrder() {
        }
    }
}
