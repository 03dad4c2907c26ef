/*
 * Converts a database cursor into a value of type T.
 */
package exam.support;

import android.database.Cursor;

public interface CursorMapper<T> {
    T map(Cursor cursor);
}
