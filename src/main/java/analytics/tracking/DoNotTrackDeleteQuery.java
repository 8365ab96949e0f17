/*
 * Reusable Room statement that deletes one analytics_do_not_track row; its single placeholder
 * takes the id.
 */
package analytics.tracking;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DoNotTrackDeleteQuery extends SharedSQLiteStatement {
    public DoNotTrackDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM analytics_do_not_track WHERE id = ?";
    }
}
