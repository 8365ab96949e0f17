/*
 * Inserts an array of do-not-track entries in one transaction and returns the ids assigned by
 * insertAndReturnIdsArray, one for each element in array order.
 */
package analytics.tracking;

import androidx.room.RoomDatabase;


import com.ixsafen.fenrinex.analytics.AnalyticsDoNotTrackLocal;

import java.util.concurrent.Callable;

public final class DoNotTrackInsertCall implements Callable {
    public final DoNotTrackDaoImpl dao;
    public final AnalyticsDoNotTrackLocal[] tracks;

    public DoNotTrackInsertCall(DoNotTrackDaoImpl dao, AnalyticsDoNotTrackLocal[] tracks) {
        this.dao = dao;
        this.tracks = tracks;
    }

    @Override
    public final Object call() {
        DoNotTrackDaoImpl doNotTrackDaoImpl = this.dao;
        RoomDatabase roomDatabase = doNotTrackDaoImpl.database;
        RoomDatabase database = doNotTrackDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            long[] insertAndReturnIds = doNotTrackDaoImpl.insertAdapter.insertAndReturnIdsArray(this.tracks);
            // If the adapter throws, this is skipped and endTransaction in finally rolls the whole
            // batch back, so no partial insert is kept.
            database.setTransactionSuccessful();
            return insertAndReturnIds;
        } finally {
            database.endTransaction();
        }
    }
}
