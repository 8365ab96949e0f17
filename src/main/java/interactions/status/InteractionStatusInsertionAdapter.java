/*
 * Binds an InteractionStatus into an INSERT OR REPLACE on interactions_status, so a row that
 * conflicts on a unique column is replaced instead of raising an error.
 */
package interactions.status;

import com.ixsafen.fenrinex.interactions.models.local.InteractionStatus;

import sqlite.SupportSqliteStatement;

import androidx.room.RoomDatabase;

public final class InteractionStatusInsertionAdapter extends androidx.room.j_2 {
   public InteractionStatusInsertionAdapter(RoomDatabase database) {
      super(database, 1);
   }

   @Override
   public final String c() {
      return "INSERT OR REPLACE INTO `interactions_status` (`interaction_id`,`interacted_value`) VALUES (?,?)";
   }

   @Override
   public final void j(SupportSqliteStatement statement, Object entity) {
      InteractionStatus status = (InteractionStatus) entity;
      if (status.getInteractionId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, status.getInteractionId());
      }

      if (status.getInteractionValue() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, status.getInteractionValue());
      }
   }
}
