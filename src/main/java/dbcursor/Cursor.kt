/*
 * Each extension reads a column by index and returns null when the column holds SQL NULL, so a
 * stored NULL is not confused with the value the plain getter would give, such as 0.
 */
package dbcursor

import android.database.Cursor

fun Cursor.stringOrNull(index: Int): String? =
    if (isNull(index)) null else getString(index)

fun Cursor.longOrNull(index: Int): Long? =
    if (isNull(index)) null else getLong(index)

fun Cursor.intOrNull(index: Int): Int? =
    if (isNull(index)) null else getInt(index)

fun Cursor.floatOrNull(index: Int): Float? =
    if (isNull(index)) null else getFloat(index)

fun Cursor.doubleOrNull(index: Int): Double? =
    if (isNull(index)) null else getDouble(index)

fun Cursor.shortOrNull(index: Int): Short? =
    if (isNull(index)) null else getShort(index)

fun Cursor.blobOrNull(index: Int): ByteArray? =
    if (isNull(index)) null else getBlob(index)
