package exam.support;

import android.content.Context;
import java.io.File;

/**
 * The private directory the crash reporter keeps its files in.
 */
public class FileStore {
    public final File filesDir;

    public FileStore(Context context) {
        filesDir = new File(context.getFilesDir(), ".com.google.firebase.crashlytics");
        filesDir.mkdirs();
    }

    public File getFilesDir() {
        return filesDir;
    }
}
