/*
 * Runs the count query it was given against the track DAO's Room database. It returns the first
 * column of the first row as an Integer, or 0 when the cursor has no row.
 */
package analytics.tracking;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class AnalyticsTrackCountCall implements Callable {
    public final AnalyticsTrackDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AnalyticsTrackCountCall(AnalyticsTrackDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        AnalyticsTrackDaoImpl daoImpl = this.dao;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(daoImpl.database, query, false);
        try {
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
        } finally {
            // The cursor is closed and the query released in finally, so both happen even when
            // reading throws. Once released, the query goes back to Room's shared pool.
            cursor.close();
            query.release();
        }
    }
}
