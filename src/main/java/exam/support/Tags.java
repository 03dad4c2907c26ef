/*
 * Holds a single public static String constant named TAG.
 */
package exam.support;

public class Tags {
    public static final String TAG = null;
}
