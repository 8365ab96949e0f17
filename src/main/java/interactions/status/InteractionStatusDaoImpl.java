/*
 * Room-backed DAO for interactions_status. The constructor creates one insertion adapter and two
 * reusable statements, all bound to the same database, and updateInteractedValue runs the update
 * statement synchronously in a transaction.
 */
package interactions.status;

import androidx.room.RoomDatabase;

import sqlite.SupportSqliteStatement;

public final class InteractionStatusDaoImpl implements InteractionStatusDao {
   public final RoomDatabase database;
   public final InteractionStatusInsertionAdapter insertAdapter;
   public final DeleteAllInteractionStatusQuery deleteQuery;
   public final UpdateInteractedValueQuery updateQuery;

   public InteractionStatusDaoImpl(RoomDatabase roomDatabase) {
      this.database = roomDatabase;
      this.insertAdapter = new InteractionStatusInsertionAdapter(roomDatabase);
      this.updateQuery = new UpdateInteractedValueQuery(roomDatabase);
      this.deleteQuery = new DeleteAllInteractionStatusQuery(roomDatabase);
   }

   /**
    * Returns the number of rows changed, which is 0 when no row has the given id.
    */
   public final int updateInteractedValue(String interactionId, String interactedValue) {
      int total_changes;
      RoomDatabase database = this.database;
      // Fails fast if called from inside a suspending Room transaction.
      database.assertNotSuspendingTransaction();
      UpdateInteractedValueQuery updateInteractedValueQuery = this.updateQuery;
      SupportSqliteStatement statement = updateInteractedValueQuery.a();
      // Bind order follows the SQL: the new value goes in slot 1 and the id in slot 2. A null
      // binds SQL NULL, and because the WHERE clause compares with ==, a null id matches no row.
      if (interactedValue == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, interactedValue);
      }
      if (interactionId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, interactionId);
      }
      database.beginTransaction();
      try {
         total_changes = statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         // f gets the statement in the finally, after the transaction ends, whether the update
         // succeeded or failed.
         updateInteractedValueQuery.f(statement);
      }
      return total_changes;
   }
}
