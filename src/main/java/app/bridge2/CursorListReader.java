/*
 * Reads every download from a download index into a new list, converting each cursor row with
 * DownloadConverter. The cursor is closed even if a conversion throws.
 */
package app.bridge2;

import java.util.ArrayList;

public abstract class CursorListReader {
    public static final ArrayList queryAll(com.google.android.exoplayer2.offline.k_2 downloadIndex) {
        com.google.android.exoplayer2.offline.DownloadCursor cursor = downloadIndex.b.g(new int[0]);
        try {
            ArrayList list = new ArrayList();
            while (cursor.moveToNext()) {
                list.add(DownloadConverter.convert(cursor.Z()));
            }
            // A cursor with no rows yields an empty list rather than null.
            return list;
        } finally {
            cursor.close();
        }
    }
}
