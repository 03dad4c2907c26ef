package exam.support;

import android.text.TextUtils;

/** Column indices read from a "Format:" line. */
public final class SsaFormat {

  public final int start;
  public final int end;
  public final int style;
  public final int text;
  public final int fieldCount;

  public SsaFormat(int start, int end, int style, int text, int fieldCount) {
    this.start = start;
    this.end = end;
    this.style = style;
    this.text = text;
    this.fieldCount = fieldCount;
  }

  /**
   * Returns the column indices parsed from the given format line, or null if the start, end or
   * text column is missing.
   */
  public static SsaFormat parse(String formatLine) {
    // -1 marks a column that is not present.
    int start = -1;
    int end = -1;
    int style = -1;
    int text = -1;

    // Precondition: the line must start with "Format:".
    Assertions.checkArgument(formatLine.startsWith("Format:"));
    String[] values = TextUtils.split(formatLine.substring("Format:".length()), ",");

    for (int i = 0; i < values.length; i++) {
      // Keys are trimmed before normalizing, so spaces after commas do not block a match.
      String key = Strings.normalize(values[i].trim());
      // If a column name repeats, the last index seen wins.
      switch (key) {
        case "start":
          start = i;
          break;
        case "end":
          end = i;
          break;
        case "style":
          style = i;
          break;
        case "text":
          text = i;
          break;
        default:
          break;
      }
    }
    // Style may be absent and then stays -1; start, end and text are required.
    if (start != -1 && end != -1 && text != -1) {
      // For "Format: start, end, text", start is 0, end 1, text 2 and fieldCount 3.
      return new SsaFormat(start, end, style, text, values.length);
    }
    return null;
  }
}
