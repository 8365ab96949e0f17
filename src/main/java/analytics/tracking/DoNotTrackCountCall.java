/*
 * Runs the count query it was given against the do-not-track DAO's database. It returns column 0
 * of the first row as an Integer, or 0 when there is no row.
 */
package analytics.tracking;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class DoNotTrackCountCall implements Callable {
    public final DoNotTrackDaoImpl dao;
    public final RoomSQLiteQuery query;

    public DoNotTrackCountCall(DoNotTrackDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        DoNotTrackDaoImpl doNotTrackDaoImpl = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(doNotTrackDaoImpl.database, roomSQLiteQuery, false);
        try {
            return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : 0;
        } finally {
            // Cleanup is in finally, so the cursor is closed and the query released even when
            // reading throws.
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
