/*
 * Reusable Room statement that sets the response of one analytics_track row; the first placeholder
 * takes the response and the second the id.
 */
package analytics.tracking;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AnalyticsTrackUpdateResponseQuery extends SharedSQLiteStatement {
    public AnalyticsTrackUpdateResponseQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE analytics_track SET response=? WHERE id = ?";
    }
}
