/*
 * Reusable Room statement that deletes one analytics_track row; its single placeholder takes the
 * id.
 */
package analytics.tracking;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AnalyticsTrackDeleteQuery extends SharedSQLiteStatement {
    public AnalyticsTrackDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM analytics_track WHERE id = ?";
    }
}
