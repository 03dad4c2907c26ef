package exam.support;

/**
 * What a message dialog shows: its texts and which buttons it has besides the neutral one. A
 * null button text falls back to the platform's.
 */
public class DialogOptions {
    public String title;
    public String message;
    public String positiveButtonText;
    public String negativeButtonText;
    public String neutralButtonText;
    public boolean hasPositiveButton;
    public boolean hasNegativeButton;
}
