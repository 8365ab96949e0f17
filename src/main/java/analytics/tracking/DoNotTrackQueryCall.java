/*
 * Runs the query it was given against the do-not-track database and maps each row to an
 * AnalyticsDoNotTrackLocal. The list keeps cursor order and is empty when no row matches; the
 * query is released in finally.
 */
package analytics.tracking;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixsafen.fenrinex.analytics.AnalyticsDoNotTrackLocal;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DoNotTrackQueryCall implements Callable {
    public final DoNotTrackDaoImpl dao;
    public final RoomSQLiteQuery query;

    public DoNotTrackQueryCall(DoNotTrackDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        DoNotTrackDaoImpl doNotTrackDaoImpl = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        RoomDatabase roomDatabase = doNotTrackDaoImpl.database;
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // Each column index is looked up by name once, before the loop. The mapping therefore
            // does not depend on column order, and a missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "request");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "response");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "type");
            // The list is sized to the row count up front, so it does not regrow while filling.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The isNull checks turn SQL NULL into a Java null for request, response and type;
                // id is read with getLong without a null check.
                arrayList.add(new AnalyticsDoNotTrackLocal(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            query.close();
            // The cursor is closed and the query released even when mapping throws.
            roomSQLiteQuery.release();
        }
    }
}
