/*
 * Binds an AnalyticsDoNotTrackLocal to an insert-or-replace statement for analytics_do_not_track,
 * in the order id, request, response, type. Room calls bind once for each entity.
 */
package analytics.tracking;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixsafen.fenrinex.analytics.AnalyticsDoNotTrackLocal;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DoNotTrackInsertAdapter extends EntityInsertionAdapter {
    public DoNotTrackInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        AnalyticsDoNotTrackLocal analyticsDoNotTrackLocal = (AnalyticsDoNotTrackLocal) obj;
        // nullif in the SQL turns an id of 0 into NULL, so 0 means "no id given"; a nonzero id
        // makes OR REPLACE overwrite the existing row with that id.
        statement.bindLong(1, analyticsDoNotTrackLocal.getId());
        // Each nullable string gets its own check, because null values need bindNull.
        if (analyticsDoNotTrackLocal.getRequest() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, analyticsDoNotTrackLocal.getRequest());
        }
        if (analyticsDoNotTrackLocal.getResponse() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, analyticsDoNotTrackLocal.getResponse());
        }
        if (analyticsDoNotTrackLocal.getEventType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, analyticsDoNotTrackLocal.getEventType());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `analytics_do_not_track` (`id`,`request`,`response`,`type`) VALUES (nullif(?, 0),?,?,?)";
    }
}
