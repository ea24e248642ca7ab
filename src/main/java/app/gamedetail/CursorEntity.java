/*
 * Base for the detail models: helpers that read a named column from a database Cursor, plus the
 * isEmpty and clear contract that every model implements.
 */
package app.gamedetail;

import android.database.Cursor;

public abstract class CursorEntity {

    public void parseCursor(Cursor cursor) {

    }

    public String getString(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException for an unknown column instead of
        // returning -1.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    public boolean getBoolean(Cursor cursor, String column) {
        // Only a stored 1 maps to true; 0, 2 or any other integer reads as false.
        return Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow
                (column))) == 1;
    }

    public abstract boolean isEmpty();

    public abstract void clear();
}
