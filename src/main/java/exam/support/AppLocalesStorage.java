package exam.support;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Keeps the app's locales as language tags ("en-IN,hi") in a private file, and hands them to
 * the system on Android 13 and later.
 */
public final class AppLocalesStorage {
    public static final String FILE_NAME = "app_locales_record";

    private AppLocalesStorage() {
    }

    /** The stored tags, or "" when none are stored or the file cannot be read. */
    public static String readLocales(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            return read <= 0 ? "" : new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Stores the tags; an empty string removes the record. A failure to write is ignored. */
    public static void writeLocales(Context context, String tags) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (tags.isEmpty()) {
            file.delete();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(tags.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Not stored; the locales stay as they are.
        }
    }

    /**
     * On Android 13 and later, gives the stored locales to the system when it has none for the
     * app yet.
     */
    public static void storeLocales(Context context) {
        if (!AndroidVersion.isAtLeastApi33()) {
            return;
        }
        Object localeManager = context.getSystemService("locale");
        if (localeManager == null || !LocaleDelegate.LocaleManagerApi33.getSystemLocales(localeManager).isEmpty()) {
            return;
        }
        String tags = readLocales(context);
        if (!tags.isEmpty()) {
            LocaleDelegate.LocaleManagerApi33.setSystemLocales(localeManager,
                    LocaleDelegate.LocaleListHelper.parseLanguageTags(tags));
        }
    }

    /** Runs each task on a new thread. */
    public static class ThreadExecutor implements Executor {
        @Override
        public void execute(Runnable runnable) {
            new Thread(runnable).start();
        }
    }

    /** Runs the tasks one after another on the given executor. */
    public static class SerialExecutor implements Executor {
        public final Object lock = new Object();
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public final Executor executor;
        public Runnable active;

        public SerialExecutor(Executor executor) {
            this.executor = executor;
        }

        @Override
        public void execute(Runnable runnable) {
            synchronized (lock) {
                tasks.add(() -> {
                    try {
                        runnable.run();
                    } finally {
                        scheduleNext();
                    }
                });
                if (active == null) {
                    scheduleNext();
                }
            }
        }

        public void scheduleNext() {
            synchronized (lock) {
                active = tasks.poll();
                if (active != null) {
                    executor.execute(active);
                }
            }
        }
    }
}
