/*
 * Decodes a file by opening an InputStream through a replaceable FileOpener and handing it, with
 * the requested width and height, to a stream decoder; the stream is closed afterwards whether
 * decoding returns or throws.
 */
package exam.support;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a File by opening it as a stream and passing the stream to another decoder.
 *
 * @param <T> The type of resource produced from the file.
 */
public class FileDecoder<T> implements ModelLoaderFactory<File, T> {
    /**
     * Shared by every decoder built with the one-argument constructor.
     */
    public final static FileOpener defaultOpener = new FileOpener();

    public final FileOpener opener;
    public ModelLoaderFactory<InputStream, T> streamDecoder;

    public FileDecoder(ModelLoaderFactory<InputStream, T> streamDecoder) {
        this(streamDecoder, defaultOpener);
    }

    public FileDecoder(ModelLoaderFactory<InputStream, T> streamDecoder, FileOpener opener) {
        this.streamDecoder = streamDecoder;
        this.opener = opener;
    }

    @Override
    public Resource<T> decode(File file, int width, int height) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = opener.openStream(file);
            return streamDecoder.decode(inputStream, width, height);
        } finally {
            // The stream is still null when openStream threw, so there is nothing to close; an
            // IOException from close is dropped so it cannot replace the decoder's result or
            // exception.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }
    }

    @Override
    public String getId() {
        return "";
    }

    public static class FileOpener {
        public InputStream openStream(File file) throws FileNotFoundException {
            return new FileInputStream(file);
        }
    }
}
