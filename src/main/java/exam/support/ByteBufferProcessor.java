/*
 * Base for processors that need an array-backed ByteBuffer starting at index 0. process checks
 * that shape, returns null at end of stream, and otherwise delegates to processBuffer.
 */
package exam.support;

import java.nio.ByteBuffer;

public abstract class ByteBufferProcessor implements Processor
    {
    public ByteBufferProcessor()
        {
        }

    @Override
    public final VorbisComments process(InputBuffer request)
        {
        ByteBuffer byteBuffer = Assertions.asByteBuffer(request.data);

        Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);

        return request.isEndOfStream() ? null : processBuffer(request, byteBuffer);
        }

    public abstract VorbisComments processBuffer(InputBuffer request, ByteBuffer requestBuffer);
    }
