/*
 * Returns the first row's display name for a uri, or null on any query, read or close failure.
 */
package cn.telrovan.mobile.feature.share;

import android.database.Cursor;
import android.net.Uri;

import kotlin.io.CloseableKt;

import unnamed.z40;

/**
 * Best-effort display-name lookup. Queries `OpenableColumns.DISPLAY_NAME`
 * and falls back to null on any failure.
 */
public final class ShareActivityKt {
    public static final String displayNameOf(z40 activity, Uri uri) {
        Cursor cursor;
        try {
            cursor = activity.getContentResolver().query(
                    uri,
                    new String[]{android.provider.OpenableColumns.DISPLAY_NAME},
                    null, null, null);
            if (cursor == null) return null;
        } catch (Exception e) {
            return null;
        }
        String name;
        try {
            // An empty result gives null; only the first row counts.
            name = cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Throwable t) {
            // On a read failure, closeFinally closes the cursor and the error is rethrown; an
            // Exception then becomes null, but an Error still escapes.
            try {
                CloseableKt.closeFinally(cursor, t);
                throw t;
            } catch (Exception e) {
                return null;
            }
        }
        try {
            // A failing close discards a name already read.
            cursor.close();
            return name;
        } catch (Exception e) {
            return null;
        }
    }
}
