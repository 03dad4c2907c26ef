/*
 * Static handlers for session start, end, pause, resume and error. Every body is empty, so calling
 * any of them has no effect.
 */
package exam.support;

public final class SessionEvents {
    public static void onSessionStart(EventTarget interest, EventPayload occasion) {
    }

    public static void onSessionEnd(EventTarget interest, EventPayload occasion) {
    }

    public static void onSessionPause(EventTarget interest, EventPayload occasion) {
    }

    public static void onSessionResume(EventTarget interest, EventPayload occasion) {
    }

    public static void onSessionError(EventTarget interest, EventPayload occasion) {
    }

}
