/*
 * Represents a byte sequence with a lazily cached hash, an unsigned lexicographic order, charset
 * decoding and bounds helpers. LiteralByteString holds a whole array, and SubstringByteString
 * holds a window of one given by an offset and a length. Reads add getOffset to the caller's
 * index. copyFrom copies its input through FACTORY, whereas wrap, wrapRange, substring and
 * OutputBuilder.build keep referring to the given array, so later writes to that array show
 * through.
 */
package exam.support;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class Element implements Iterable<Byte>, Serializable {

    public static final Element EMPTY = new LiteralByteString(ByteUtils.EMPTY_BYTES);
    public static final ArrayFactory FACTORY;

    /**
     * Cached hash: 0 means not yet computed, and hashCode never stores 0.
     */
    public int hash = 0;

    static {
        // Chosen once at class load; both strategies return a new array holding length bytes from
        // offset, so copyFrom never shares the caller's array.
        if (MemoryUtils.isRealDevice()) {
            FACTORY = new CopyFactory();
        } else {
            FACTORY = new NoCopyFactory();
        }
    }

    static {
        // Compares byte by byte as unsigned values, so 0x80 (toInt gives 128) sorts after 0x7F
        // (127), although as a signed byte 0x80 is -128.
        UNSIGNED_COMPARATOR = new Comparator<Element>() {
            @Override
            public int compare(final Element left, final Element right) {
                final ByteIterator leftIterator = left.iterator();
                final ByteIterator rightIterator = right.iterator();

                while (leftIterator.hasNext() && rightIterator.hasNext()) {
                    final int result = Integer.compare(Element.toInt(leftIterator.nextByte()),
                                                       Element.toInt(rightIterator.nextByte()));
                    if (result != 0) {
                        return result;
                    }
                }
                // When all shared bytes are equal, the shorter sorts first, so [1] comes before
                // [1, 0], and equal sizes give 0.
                return Integer.compare(left.size(), right.size());
            }
        };
    }

    public static final Comparator<Element> UNSIGNED_COMPARATOR;

    public abstract byte byteAt(int index);

    public abstract int size();

    public final byte[] toByteArray() {
        final int size = this.size();
        // Zero size returns the shared EMPTY_BYTES array rather than a new one, so callers must
        // not write into the result.
        if (size == 0) {
            return ByteUtils.EMPTY_BYTES;
        }

        final byte[] result = new byte[size];
        this.copyTo(result, 0, 0, size);
        return result;
    }

    @Override
    public final String toString() {
        return String.format("<ByteString@%s size=%d>", Integer.toHexString(System.identityHashCode(this)),
                Integer.valueOf(size()));
    }

    public abstract void copyTo(byte[] target, int srcOffset, int targetOffset, int length);

    public abstract Element substring(int beginIndex, int endIndex);

    public final String decodeString(Charset charset) {
        // Empty content returns early, so decodeNonEmpty implementations only ever see at least
        // one byte.
        if (this.size() == 0) {
            return "";
        }
        return this.decodeNonEmpty(charset);
    }

    public final String toStringUtf8() {
        return this.decodeString(ByteUtils.UTF_8);
    }

    public abstract boolean isValidUtf8();

    public abstract int partialHash(int h, int offset, int length);

    @Override
    public ByteIterator iterator() {
        return new AbstractByteIterator() {

            public int position = 0;
            // end is read once when the iterator is made; nextByte checks position against it
            // itself, which is why it can use internalByteAt, which does no range check of its
            // own.
            public final int end = size();

            @Override
            public boolean hasNext() {
                return position < end;
            }

            @Override
            public byte nextByte() {
                int currentPos = position;
                if (currentPos >= end) {
                    throw new NoSuchElementException();
                }
                position = currentPos + 1;
                return internalByteAt(currentPos);
            }

        };
    }

    public abstract void writeTo(ByteOutput output) throws IOException;

    public abstract byte internalByteAt(int index);

    /**
     * Returns the field as is, which is 0 until hashCode has run; equals treats 0 as unknown.
     */
    public final int cachedHashCode() {
        return this.hash;
    }

    public abstract String decodeNonEmpty(Charset charset);

    @Override
    public abstract boolean equals(Object o);

    public interface ByteIterator extends Iterator<Byte> {
        public byte nextByte();
    }

    public abstract CodedInput newCodedInput();

    public abstract static class LeafByteString extends Element {}

    public abstract static class AbstractByteIterator implements ByteIterator {

        @Override
        public final Byte next() {
            return nextByte();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }

    }

    public static final class CopyFactory implements ArrayFactory {

        @Override
        public byte[] copyArray(final byte[] data, final int offset, final int length) {
            byte[] result = new byte[length];
            System.arraycopy(data, offset, result, 0, length);
            return result;
        }

    }

    public static final class NoCopyFactory implements ArrayFactory {

        @Override
        public byte[] copyArray(byte[] original, int from, int to) {
            return Arrays.copyOfRange(original, from, from + to);
        }

    }

    public interface ArrayFactory {

        public byte[] copyArray(byte[] data, int offset, int length);

    }

    public static Element copyFrom(final byte[] data, int offset, int length) {
        // Validates before copying: offset 2 and length 3 on a 4-byte array give end 5 > 4, which
        // throws.
        checkRange(offset, offset + length, data.length);
        return new LiteralByteString(FACTORY.copyArray(data, offset, length));
    }

    public static Element copyFromUtf8(final String data) {
        return new LiteralByteString(data.getBytes(ByteUtils.UTF_8));
    }
    
    public static int toInt(byte value) {
        return toUnsignedInt(value);
    }

    public static int toUnsignedInt(byte value) {
        // Masks off sign extension: byte -1 becomes 255, and byte 5 stays 5.
        return value & 0xFF;
    }

    public static void checkOffsetBounds(int index, int size) {
        // One test covers both bounds: the OR is negative if index is negative or index + 1
        // exceeds size. Index 3 with size 3 gives -1 and throws; index 2 gives 0 and passes.
        if ((size - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + size);
        }
    }

    public static int checkRange(int start, int end, int length) {
        int len = end - start;
        // The OR of start, end, their difference and the space left is negative if any bound
        // fails. Start 2, end 5 and length 4 give length - end = -1 and reach the end-index
        // message. On success the range length is returned.
        if ((start | end | len | (length - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            } else if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            } else {
                throw new IndexOutOfBoundsException("End index: " + end + " >= " + length);
            }
        }
        return len;
    }

    public static Element wrap(final byte[] data) {
        // Keeps the caller's array; no copy is made.
        return new LiteralByteString(data);
    }

    public static Element wrapRange(final byte[] data, int offset, int length) {
        // The window is validated in the SubstringByteString constructor.
        return new SubstringByteString(data, offset, length);
    }

    @Override
    public final int hashCode() {
        int h = this.hash;
        // Computed on first use by seeding partialHash with the size; a result of 0 is stored as 1
        // so that the cache can tell a computed hash from an unset one.
        if (h == 0) {
            final int size = this.size();
            h = this.partialHash(size, 0, size);
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }

    public static Element copyFromArray(final byte[] data) {
        return copyFrom(data, 0, data.length);
    }

    public static class LiteralByteString extends Element.LeafByteString {

        public final byte[] bytes;

        public LiteralByteString(byte[] bytes) {
            if (bytes == null) {
                // Throwing null raises NullPointerException before any field is set.
                throw null;
            }
            this.bytes= bytes;
        }

        @Override
        public byte byteAt(int index) {
            return bytes[index];
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public final String decodeNonEmpty(Charset charset) {
            // Decodes from getOffset, so a view decodes only its own bytes.
            return new String(bytes, getOffset(), this.size(), charset);
        }

        @Override
        public final boolean isValidUtf8() {
          int offset = getOffset();
          return Utf8.isValid(bytes, offset, offset + size());
        }

        public int getOffset() {
            return 0;
        }

        @Override
        public final Element substring(final int beginIndex, final int endIndex) {
            // Indices are relative to this view and checked against its size. The new view's
            // offset builds on the current one, so substring(1, 3) of a view at offset 4 becomes a
            // view at offset 5 with length 2 over the same array.
            final int length = checkRange(beginIndex, endIndex, this.size());

            if (length == 0) {
                // Empty ranges share the EMPTY instance instead of creating a zero-length view.
                return EMPTY;
            }

            return new SubstringByteString(bytes, getOffset() + beginIndex, length);
        }

        @Override
        public final void writeTo(ByteOutput output) throws IOException {
            output.write(this.bytes, this.getOffset(), this.size());
        }

        @Override
        public final CodedInput newCodedInput() {
            return CodedInput.newInstance(bytes, getOffset(), this.size(), true);
        }

        @Override
        public final boolean equals(final Object thatObj) {
            if (thatObj == this) {
                return true;
            }
            if (!(thatObj instanceof Element)) {
                return false;
            }
            // Size and then emptiness are checked before any bytes, so different lengths fail fast
            // and two empty values are equal whatever their arrays.
            if (this.size() != ((Element) thatObj).size()) {
                return false;
            }
            if (0 == this.size()) {
                return true;
            }

            if (thatObj instanceof LiteralByteString) {
                LiteralByteString that = (LiteralByteString) thatObj;
                final int thisHash = this.cachedHashCode();
                final int thatHash = that.cachedHashCode();
                // Hashes are compared only when both are cached; a mismatch proves inequality, but
                // a match still needs the byte comparison.
                if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
                    return false;
                }
                return this.rangeEquals(that, 0, this.size());
            }
            return thatObj.equals(this);
        }

        /**
         * Compares the first length bytes of this with length bytes of that starting at offset;
         * lengths beyond that's size throw IllegalArgumentException instead of returning false.
         */
        public final boolean rangeEquals(Element that, int offset, int length) {
            if (length > that.size()) {
                throw new IllegalArgumentException("Length too large: " + length + this.size());
            }
            int thatEnd = offset + length;
            if (thatEnd > that.size()) {
                throw new IllegalArgumentException("Ran off end of other: " + offset + ", " + length + ", " + that.size());
            }

            if (that instanceof LiteralByteString) {
                LiteralByteString other = (LiteralByteString) that;
                byte[] thisBytes = this.bytes;
                byte[] thatBytes = other.bytes;
        
                // Walks both backing arrays from their own offsets and stops at the first
                // differing byte.
                for (int thisIndex = getOffset(), thisEnd = thisIndex + length,
                         thatIndex = other.getOffset() + offset;
                     thisIndex < thisEnd; thisIndex++, thatIndex++) {
                  if (thisBytes[thisIndex] != thatBytes[thatIndex]) {
                    return false;
                  }
                }
                return true;
              } else {
                return that.substring(offset, thatEnd).equals(this.substring(0, length));
              }
        }

        @Override
        public final int partialHash(int h, int offset, int length) {
            // Adds the view offset so that the hash covers only this window.
            return ByteUtils.partialHash(h, this.bytes, this.getOffset() + offset, length);
        }

        /**
         * Indexes the array directly; SubstringByteString overrides this method and copyTo to add
         * its offset.
         */
        @Override
        public byte internalByteAt(final int index) {
            return bytes[index];
        }

        @Override
        public void copyTo(final byte[] target, final int srcOffset, final int targetOffset, final int length) {
            System.arraycopy(this.bytes, srcOffset, target, targetOffset, length);
        }

    }

    public static final class SubstringByteString extends LiteralByteString {

        public final int offset;
        public final int length;

        public SubstringByteString(byte[] bytes, int offset, int length) {
            // super null-checks bytes before checkRange uses bytes.length.
            super(bytes);
            checkRange(offset, offset + length, bytes.length);
            this.offset = offset;
            this.length = length;
        }

        @Override
        public byte byteAt(int index) {
            // Checks index against the view's length rather than the array's, so bytes outside the
            // window are rejected.
            checkOffsetBounds(index, size());
            return bytes[offset + index];
        }

        @Override
        public int size() {
            return length;
        }

        @Override
        public int getOffset() {
            return offset;
        }

        @Override
        public void copyTo(final byte[] target, final int srcOffset, final int targetOffset, final int numberToCopy) {
            System.arraycopy(this.bytes, this.getOffset() + srcOffset, target, targetOffset, numberToCopy);
        }

        @Override
        public byte internalByteAt(int index) {
            return bytes[offset + index];
        }

    }

    /**
     * Collects encoded output into a fixed buffer and wraps that buffer without copying.
     */
    public static final class OutputBuilder {

        public final CodedOutputStream codedOutput;
        public final byte[] buffer;

        public OutputBuilder(final int capacity) {
            buffer = new byte[capacity];
            codedOutput = CodedOutputStream.newInstance(buffer);
        }

        public Element build() {
            // Runs before wrapping the whole buffer, and every byte of the buffer becomes part of
            // the result however many were written.
            codedOutput.checkNoSpaceLeft();
            return new LiteralByteString(buffer);
        }

        public CodedOutputStream getCodedOutput() {
            return codedOutput;
        }

    }

    public static OutputBuilder newOutput(final int capacity) {
        return new OutputBuilder(capacity);
    }

}
