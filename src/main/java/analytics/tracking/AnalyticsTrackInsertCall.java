/*
 * Inserts an array of tracks in one transaction and returns the ids from insertAndReturnIdsArray,
 * one for each element in array order.
 */
package analytics.tracking;

import androidx.room.RoomDatabase;


import com.ixsafen.fenrinex.analytics.AnalyticsTrackLocal;

import java.util.concurrent.Callable;

public final class AnalyticsTrackInsertCall implements Callable {
    public final AnalyticsTrackDaoImpl dao;
    public final AnalyticsTrackLocal[] tracks;

    public AnalyticsTrackInsertCall(AnalyticsTrackDaoImpl dao, AnalyticsTrackLocal[] tracks) {
        this.dao = dao;
        this.tracks = tracks;
    }

    @Override
    public final Object call() {
        AnalyticsTrackDaoImpl daoImpl = this.dao;
        RoomDatabase roomDatabase = daoImpl.database;
        RoomDatabase database = daoImpl.database;
        roomDatabase.beginTransaction();
        try {
            long[] insertAndReturnIds = daoImpl.insertAdapter.insertAndReturnIdsArray(this.tracks);
            // If the adapter throws, this line is skipped and endTransaction in finally rolls back
            // every insert, so the batch is stored whole or not at all.
            database.setTransactionSuccessful();
            return insertAndReturnIds;
        } finally {
            database.endTransaction();
        }
    }
}
