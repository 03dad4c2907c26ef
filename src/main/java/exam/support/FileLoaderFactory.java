/*
 * Model-loader factory for File models: build wraps the file in a FileDataFetcher, ignoring width
 * and height.
 */
package exam.support;

import java.io.File;

public class FileLoaderFactory implements ModelLoaderFactory<File, File> {
    @Override
    public String getId() {
        return "";
    }

    @Override
    public Resource<File> build(File model, int width, int height) {
        return new FileDataFetcher(model);
    }
}
