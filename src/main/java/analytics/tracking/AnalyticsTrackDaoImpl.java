/*
 * Room DAO for the analytics_track table. Each method wraps its SQL work in a Callable for
 * counting, listing, inserting or deleting, and hands it to CoroutinesRoom.execute, which suspends
 * the caller and later resumes the continuation with the result. Reads pass false for the
 * transaction flag and carry a CancellationSignal; writes pass true. The Callables reach back into
 * the database and insertAdapter fields.
 */
package analytics.tracking;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import com.ixsafen.fenrinex.analytics.AnalyticsTrackLocal;

import java.util.List;

public final class AnalyticsTrackDaoImpl extends AnalyticsTrackDao {
    public final RoomDatabase database;
    public final AnalyticsTrackInsertAdapter insertAdapter;

    public AnalyticsTrackDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AnalyticsTrackInsertAdapter(database);
        new AnalyticsTrackUpdateResponseQuery(database);
        new AnalyticsTrackDeleteQuery(database);
    }

    @Override
    public final Object countTracks(Continuation continuationImpl) {
        // A new query is acquired on every call because AnalyticsTrackCountCall releases it when
        // it finishes.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new AnalyticsTrackCountCall(this, RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM analytics_track", 0)), continuationImpl);
    }

    @Override
    public final Object deleteTracks(List list, Continuation continuationImpl) {
        return CoroutinesRoom.execute(this.database, true, new TrackDeleteCall(this, list), continuationImpl);
    }

    @Override
    public final Object insertTracks(AnalyticsTrackLocal[] analyticsTrackLocalArr, Continuation continuationImpl) {
        return CoroutinesRoom.execute(this.database, true, new AnalyticsTrackInsertCall(this, analyticsTrackLocalArr), continuationImpl);
    }

    @Override
    public final Object queryTracks(int i, Continuation continuationImpl) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM analytics_track ORDER BY id ASC LIMIT ?", 1);
        // Binds the limit to the one placeholder; with ids sorted ascending, a limit of 50 returns
        // the rows with the 50 lowest ids.
        acquire.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new TrackListQueryCall(this, acquire), continuationImpl);
    }
}
