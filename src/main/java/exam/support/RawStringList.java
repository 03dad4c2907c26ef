package exam.support;

import java.util.List;

/**
 * A list of strings whose elements may also be held as raw bytes until they are read as strings.
 */
public interface RawStringList extends List<String> {
    /** The element as it is held: a String or raw bytes. */
    Object getRaw(int index);

    /** Adds the strings encoded in {@code values}. */
    void addAll(ByteSequence values);

    /** A read-only view, or this list if it is read-only already. */
    RawStringList toImmutable();

    /** The list that holds the elements. */
    List<?> getBackingList();
}
