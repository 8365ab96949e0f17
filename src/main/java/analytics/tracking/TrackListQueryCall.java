package analytics.tracking;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixsafen.fenrinex.analytics.AnalyticsTrackLocal;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query to an AnalyticsTrackLocal, keeping the cursor's row order.
 */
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
        Cursor query2 = DBUtil.query(database, query, false);
        try {
            // Columns are found by name, so their order in the result does not matter. A missing
            // column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "request");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "response");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "type");
            ArrayList arrayList = new ArrayList(query2.getCount());
            while (query2.moveToNext()) {
                // A null request, response or type stays null. id is read as a long.
                arrayList.add(new AnalyticsTrackLocal(query2.getLong(columnIndexOrThrow), query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2), query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3), query2.isNull(columnIndexOrThrow4) ? null : query2.getString(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            // Runs even if mapping throws. The query is released back to Room here and must not be
            // bound or reused afterwards.
            query2.close();
            query.release();
        }
    }
}
