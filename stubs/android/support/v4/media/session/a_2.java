// Stand-in name for two library helpers: Room's CursorUtil column lookup and ContextCompat's colour lookup.
package android.support.v4.media.session;

import android.content.Context;
import android.database.Cursor;

import androidx.core.content.ContextCompat;
import androidx.room.util.CursorUtil;

public final class a_2 {
    public static int r(Cursor cursor, String columnName) {
        return CursorUtil.getColumnIndexOrThrow(cursor, columnName);
    }

    public static int n(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
