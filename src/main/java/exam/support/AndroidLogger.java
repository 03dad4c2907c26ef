/*
 * Writes log messages to Android's logcat through Log.println, prefixing each tag with a shared
 * tag and appending a stack trace for the methods that take a Throwable. Every level method passes
 * a fixed priority to log or logWithThrowable, and both build the final tag with withTag. A single
 * shared INSTANCE is exposed, and its mutable tag and level fields are read on each call.
 */
package exam.support;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AndroidLogger implements Logger {
    public static final AndroidLogger INSTANCE = new AndroidLogger();
    public String tag = "unknown";
    /**
     * isLoggable treats this as a minimum: with the default 5 (Log.WARN), priorities 5 and 6 pass,
     * while 4 (Log.INFO) and below do not.
     */
    public int level = 5;

    public static String stackTraceToString(Throwable tr) {
        // A null throwable yields an empty string, so messageWithTrace then returns the message
        // followed by just a newline.
        if (tr == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter();
        tr.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    public static String messageWithTrace(String msg, Throwable tr) {
        return msg + "\n" + stackTraceToString(tr);
    }

    public final String withTag(String name) {
        // With tag "unknown" and name "Net" the result is "unknown:Net"; a null tag leaves the
        // name unprefixed.
        if (this.tag == null) {
            return name;
        }
        return this.tag + ":" + name;
    }

    public final void log(int priority, String name, String msg) {
        Log.println(priority, withTag(name), msg);
    }

    public final void logWithThrowable(int priority, String name, String msg, Throwable tr) {
        Log.println(priority, withTag(name), messageWithTrace(msg, tr));
    }

    @Override // exam.core.support.Logger
    public void error(String name, String msg) {
        log(6, name, msg);
    }

    @Override // exam.core.support.Logger
    public void errorWithCause(String name, String msg, Throwable tr) {
        logWithThrowable(6, name, msg, tr);
    }

    @Override // exam.core.support.Logger
    public void errorMessage(String name, String msg) {
        log(6, name, msg);
    }

    @Override // exam.core.support.Logger
    public void warn(String name, String msg) {
        log(5, name, msg);
    }

    @Override // exam.core.support.Logger
    public void warnWithCause(String name, String msg, Throwable tr) {
        logWithThrowable(5, name, msg, tr);
    }

    @Override // exam.core.support.Logger
    public void info(String name, String msg) {
        log(4, name, msg);
    }

    @Override // exam.core.support.Logger
    public void debug(String name, String msg) {
        log(3, name, msg);
    }

    @Override // exam.core.support.Logger
    public void verbose(String name, String msg) {
        log(2, name, msg);
    }

    @Override // exam.core.support.Logger
    public void fatalWithCause(String name, String msg, Throwable tr) {
        // Fatal uses the same priority 6 (Log.ERROR) as error, so the two cannot be told apart in
        // the output.
        logWithThrowable(6, name, msg, tr);
    }

    @Override // exam.core.support.Logger
    public boolean isLoggable(int priority) {
        return this.level <= priority;
    }

    public static AndroidLogger getInstance() {
        return INSTANCE;
    }
}
