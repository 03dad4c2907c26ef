package exam.support;

import java.io.File;

/**
 * Hands back the file it was given; there is nothing to release.
 */
public class FileDataFetcher implements Resource<File> {
    public final File file;

    public FileDataFetcher(File file) {
        this.file = file;
    }

    @Override
    public File get() {
        return file;
    }

    @Override
    public void recycle() {
    }
}
