package exam.support;

import android.util.AttributeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helper class for tracking <include> nest depth for parsers.
 **/
public class IncludeTracker {
    /**
     * Stack of WeakReferences to active parsers. The WeakReference allows the
     * parser to be reclaimed by GC when it is no longer in use without having
     * to intercept the end of document event.
     **/
    public final Deque<WeakReference<XmlPullParser>> parserStack = new ArrayDeque<>();

    /**
     * Pops any null or finished parsers and returns active parser or null if no
     * parsers remain.
     */
    public static XmlPullParser findActiveParser(
        final Deque<WeakReference<XmlPullParser>> parserStack) {
        // Pops from the top until a live, unfinished parser is found. Entries below it are not
        // checked.
        while (!parserStack.isEmpty()) {
            // get() returns null once the parser has been collected, and isFinished counts that as
            // finished.
            final XmlPullParser pushedParser = parserStack.peek().get();

            if (!isFinished(pushedParser)) {
                return pushedParser;
            }

            parserStack.pop();
        }

        return null;
    }

    /**
     * Returns {@code true} if the parser is null or at the end of the document.
     *
     * @param parser parser to check
     * @return {@code true} if parser is finished
     */
    public static boolean isFinished(final XmlPullParser parser) {
        try {
            // A parser at END_TAG also counts as finished, not only one at END_DOCUMENT.
            return parser == null || parser.getEventType() == XmlPullParser.END_TAG
                || parser.getEventType() == XmlPullParser.END_DOCUMENT;
        } catch (XmlPullParserException e) {
            // Ignore.
        }

        // Reached only when getEventType throws, so a parser in an error state is treated as
        // finished and popped.
        return true;
    }

    /**
     * Returns {@code true} if the current parser state indicates nesting
     * another {@code <include>} inside an in-progress {@code <include>}.
     *
     * @param current parser to check
     * @param pushedParser the currently active parser
     * @return {@code true} if parser is nested
     */
    public static boolean isNestedInclude(final XmlPullParser current,
                                          final XmlPullParser pushedParser) {
        try {
            // Nested only when a different parser is active and is sitting on the start tag of an
            // include element.
            return pushedParser != null && current != pushedParser
                && pushedParser.getEventType() == XmlPullParser.START_TAG
                && "include".equals(pushedParser.getName());
        } catch (XmlPullParserException e) {
            // Ignore.
        }

        return false;
    }

    /**
     * Pushes the parser behind attrs when it is at depth 1.
     *
     * @param attrs The attributes to check.
     * @return {@code true} if the parser is nested in an in-progress
     *         {@code <include>}, {@code false} otherwise
     */
    public boolean enterInclude(final AttributeSet attrs) {
        if (!(attrs instanceof XmlPullParser)) {
            return false;
        }

        final XmlPullParser current = (XmlPullParser) attrs;
        // Depth 1 is the root element of the document.
        if (current.getDepth() != 1) {
            // Not depth 1, not interesting.
            return false;
        }

        // The lookup has to come before the push; otherwise current would be found as the active
        // parser.
        final XmlPullParser pushedParser = findActiveParser(parserStack);
        // current is pushed whether or not the include turns out to be nested.
        parserStack.push(new WeakReference<>(current));
        if (isNestedInclude(current, pushedParser)) {
            return true;
        }

        return false;
    }
}
