/*
 * Runs the query it was given against the track database and turns each row into an
 * AnalyticsTrackLocal. When used by queryTracks, rows come in ascending id order, capped by the
 * bound limit. The list is empty when no row matches.
 */
package analytics.tracking;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixsafen.fenrinex.analytics.AnalyticsTrackLocal;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TrackListQueryCall implements Callable {
    public final AnalyticsTrackDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TrackListQueryCall(AnalyticsTrackDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        AnalyticsTrackDaoImpl dao = this.dao;
        RoomSQLiteQuery query = this.query;
        RoomDatabase database = dao.database;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // Columns are found by name once, before the loop, so a SELECT * works whatever the
            // column order; a missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "request");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "response");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // Sizing the list to the cursor's row count avoids regrowth while it fills.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The isNull checks keep SQL NULL as Java null for request, response and type; id
                // is read directly with getLong.
                arrayList.add(new AnalyticsTrackLocal(cursor.getLong(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Cleanup is in finally, so the cursor is closed and the query released even when
            // mapping fails.
            query.release();
        }
    }
}
