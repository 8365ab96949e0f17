/*
 * Binds an AnalyticsTrackLocal to an insert-or-replace statement for analytics_track, in the order
 * id, request, response, type. EntityInsertionAdapter builds the statement from createQuery and
 * calls bind for each entity.
 */
package analytics.tracking;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixsafen.fenrinex.analytics.AnalyticsTrackLocal;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AnalyticsTrackInsertAdapter extends EntityInsertionAdapter {
    public AnalyticsTrackInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        AnalyticsTrackLocal analyticsTrackLocal = (AnalyticsTrackLocal) obj;
        // nullif turns an id of 0 into NULL in the statement, so 0 means "no id given"; any other
        // id makes OR REPLACE overwrite the row that has that id.
        statement.bindLong(1, analyticsTrackLocal.getId());
        // Each nullable string is checked separately, because a null value must be bound with
        // bindNull rather than bindString.
        if (analyticsTrackLocal.getRequest() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, analyticsTrackLocal.getRequest());
        }
        if (analyticsTrackLocal.getResponse() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, analyticsTrackLocal.getResponse());
        }
        if (analyticsTrackLocal.getEventType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, analyticsTrackLocal.getEventType());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `analytics_track` (`id`,`request`,`response`,`type`) VALUES (nullif(?, 0),?,?,?)";
    }
}
