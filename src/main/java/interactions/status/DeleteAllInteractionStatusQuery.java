/*
 * Holds the statement that deletes every row of interactions_status; it takes no bind arguments.
 */
package interactions.status;

import androidx.room.d0_2;
import androidx.room.RoomDatabase;

public final class DeleteAllInteractionStatusQuery extends d0_2 {
   public DeleteAllInteractionStatusQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String c() {
      return "DELETE FROM interactions_status";
   }
}
