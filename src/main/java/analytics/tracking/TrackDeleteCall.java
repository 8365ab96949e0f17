/*
 * Deletes every analytics_track row whose id is in the list. It builds an IN clause with one
 * placeholder per id, binds each id, runs the statement in a transaction and returns Unit.
 */
package analytics.tracking;

import androidx.room.RoomDatabase;

import androidx.room.util.StringUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TrackDeleteCall implements Callable {
    public final AnalyticsTrackDaoImpl dao;
    public final List ids;

    public TrackDeleteCall(AnalyticsTrackDaoImpl dao, List ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("DELETE FROM analytics_track WHERE id IN (");
        List ids = this.ids;
        // For two ids the SQL becomes "DELETE FROM analytics_track WHERE id IN (?,?)"; the number
        // of placeholders always equals ids.size().
        StringUtil.appendPlaceholders(sb, ids.size());
        sb.append(")");
        String sql = sb.toString();
        AnalyticsTrackDaoImpl daoImpl = this.dao;
        RoomDatabase roomDatabase = daoImpl.database;
        RoomDatabase database = daoImpl.database;
        SupportSQLiteStatement compiledStatement = roomDatabase.compileStatement(sql);
        Iterator it = ids.iterator();
        int i = 1;
        while (it.hasNext()) {
            // Bind positions start at 1. Each element must be a non-null Long: another type throws
            // ClassCastException, and null throws on unboxing.
            compiledStatement.bindLong(i, ((Long) it.next()).longValue());
            i++;
        }
        // Only execute runs inside the transaction. A thrown error skips setTransactionSuccessful,
        // so endTransaction rolls the delete back.
        database.beginTransaction();
        try {
            compiledStatement.execute();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
