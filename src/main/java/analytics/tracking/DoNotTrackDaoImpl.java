package analytics.tracking;

import android.os.CancellationSignal;

import com.ixsafen.fenrinex.analytics.AnalyticsDoNotTrackLocal;

import java.util.List;

import androidx.room.RoomDatabase;

/**
 * DAO over the analytics_do_not_track table. Each method hands a callable and the given
 * continuation to the database helper rather than running the SQL inline.
 */
public final class DoNotTrackDaoImpl extends AnalyticsDoNotTrackDao {
   public final RoomDatabase database;
   public final AnalyticsDoNotTrackInsertAdapter __insertAdapterOfAnalyticsDoNotTrackLocal;

   public DoNotTrackDaoImpl(RoomDatabase database) {
      this.database = database;
      this.__insertAdapterOfAnalyticsDoNotTrackLocal = new AnalyticsDoNotTrackInsertAdapter(database);
      // These statements are built here but not kept.
      new DoNotTrackDeleteStatement(database);
      new DoNotTrackUpdateStatement(database);
   }

   @Override
   public final Object queryDoNotTrack(int limit, DoNotTrackSyncCoroutine continuation) {
      // One placeholder, bound to limit. Rows come back lowest id first, so repeated reads always
      // start from the oldest ids left.
      androidx.room.y_2 query = androidx.room.y_2.r(1, "SELECT * FROM analytics_do_not_track ORDER BY id ASC LIMIT ?");
      query.n0(1, limit);
      CancellationSignal signal = new CancellationSignal();
      QueryDoNotTrackCallable callable = new QueryDoNotTrackCallable(this, query);
      return androidx.room.h_2.b(this.database, signal, callable, continuation);
   }

   @Override
   public final Object deleteDoNotTrack(List ids, DoNotTrackSyncCoroutine continuation) {
      DeleteDoNotTrackCallable callable = new DeleteDoNotTrackCallable(this, ids);
      return androidx.room.h_2.c(this.database, callable, continuation);
   }

   @Override
   public final Object countDoNotTrack(DoNotTrackSyncCoroutine continuation) {
      // There are no placeholders. The count covers the whole table, not only the rows a limited
      // read returned.
      androidx.room.y_2 query = androidx.room.y_2.r(0, "SELECT COUNT(id) FROM analytics_do_not_track");
      CancellationSignal signal = new CancellationSignal();
      CountDoNotTrackCallable callable = new CountDoNotTrackCallable(this, query);
      return androidx.room.h_2.b(this.database, signal, callable, continuation);
   }

   @Override
   public final Object insertDoNotTrack(AnalyticsDoNotTrackLocal[] locals, AnalyticsTrackContinuation continuation) {
      InsertDoNotTrackCallable callable = new InsertDoNotTrackCallable(this, locals);
      return androidx.room.h_2.c(this.database, callable, continuation);
   }
}
