/*
 * Inserts one InteractionStatus through the DAO's insert adapter inside a transaction and returns
 * the long that l gives back.
 */
package interactions.status;

import com.ixsafen.fenrinex.interactions.models.local.InteractionStatus;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class InsertInteractionStatusCallable implements Callable {
   public final InteractionStatusDaoImpl dao;
   public final InteractionStatus status;

   public InsertInteractionStatusCallable(InteractionStatusDaoImpl interactionStatusDaoImpl, InteractionStatus interactionStatus) {
      this.dao = interactionStatusDaoImpl;
      this.status = interactionStatus;
   }

   @Override
   public final Object call() {
      RoomDatabase database = this.dao.database;
      database.beginTransaction();
      try {
         long insertedId = this.dao.insertAdapter.l(this.status);
         // This line is reached only if l returns normally. The finally always ends the
         // transaction, so an exception from l rolls the insert back and still propagates to the
         // caller.
         database.setTransactionSuccessful();
         return insertedId;
      } finally {
         database.endTransaction();
      }
   }
}
