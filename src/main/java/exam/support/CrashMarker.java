/*
 * Manages an empty marker file named markerName in the file store's files directory: create makes
 * it, isPresent tests for it and remove deletes it. Each call builds a new File from the current
 * directory, so no path is cached.
 */
package exam.support;

import java.io.File;
import java.io.IOException;

public class CrashMarker {
    public final String markerName;
    public final FileStore fileStore;

    public CrashMarker(String str, FileStore fileStore) {
        this.markerName = str;
        this.fileStore = fileStore;
    }

    public boolean create() {
        boolean z = false;
        try {
            // createNewFile returns false when the file already exists, and an IOException is
            // logged, so in both cases the method returns false.
            z = getMarkerFile().createNewFile();
        } catch (IOException e) {
            LoggerHolder.getLogger().error("CrashlyticsCore", "Error creating marker: " + this.markerName, e);
        }
        return z;
    }

    public boolean remove() {
        return getMarkerFile().delete();
    }

    public boolean isPresent() {
        return getMarkerFile().exists();
    }

    public final File getMarkerFile() {
        return new File(this.fileStore.getFilesDir(), this.markerName);
    }
}
