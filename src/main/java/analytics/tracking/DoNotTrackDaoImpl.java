/*
 * Implements the do-not-track DAO over Room. Each method wraps its work in a callable and passes
 * it to CoroutinesRoom.execute with the shared database, and the caller suspends until the result
 * is ready. Reads pass false and a fresh CancellationSignal. Writes pass true, which asks Room to
 * run them inside a transaction. The insert adapter is created once in the constructor, and the
 * callables reach it through this instance.
 */
package analytics.tracking;

import android.os.CancellationSignal;

import com.ixsafen.fenrinex.analytics.AnalyticsDoNotTrackLocal;

import java.util.List;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

public final class DoNotTrackDaoImpl extends AnalyticsDoNotTrackDao {
   public final RoomDatabase database;
   public final DoNotTrackInsertAdapter insertAdapter;

   public DoNotTrackDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new DoNotTrackInsertAdapter(database);
      // These statements are built here but not kept.
      new DoNotTrackDeleteQuery(database);
      new DoNotTrackUpdateResponseQuery(database);
   }

   @Override
   public final Object queryDoNotTrack(int limit, Continuation continuation) {
      // Rows come back lowest id first, so a limit of 5 returns at most the five lowest ids. The
      // query is acquired with 1 bind slot, which matches the single placeholder bound at index 1.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM analytics_do_not_track ORDER BY id ASC LIMIT ?", 1);
      query.bindLong(1, limit);
      CancellationSignal signal = new CancellationSignal();
      DoNotTrackQueryCall callable = new DoNotTrackQueryCall(this, query);
      return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
   }

   @Override
   public final Object deleteDoNotTrack(List ids, Continuation continuation) {
      DoNotTrackDeleteCall callable = new DoNotTrackDeleteCall(this, ids);
      // Runs inside a transaction without a cancellation signal, unlike the two reads.
      return CoroutinesRoom.execute(this.database, true, callable, continuation);
   }

   @Override
   public final Object countDoNotTrack(Continuation continuation) {
      // Counts rows with a non-null id; there is no placeholder, so the query is acquired with
      // zero bind slots.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM analytics_do_not_track", 0);
      CancellationSignal signal = new CancellationSignal();
      DoNotTrackCountCall callable = new DoNotTrackCountCall(this, query);
      return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
   }

   @Override
   public final Object insertDoNotTrack(AnalyticsDoNotTrackLocal[] locals, Continuation continuation) {
      DoNotTrackInsertCall callable = new DoNotTrackInsertCall(this, locals);
      // The whole array is handed to one callable, which runs in a single transaction call.
      return CoroutinesRoom.execute(this.database, true, callable, continuation);
   }
}
