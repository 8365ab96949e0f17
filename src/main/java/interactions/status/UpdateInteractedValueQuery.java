/*
 * Holds the statement that sets interacted_value on rows whose interaction_id matches; slot 1 is
 * the value and slot 2 is the id.
 */
package interactions.status;

import androidx.room.d0_2;
import androidx.room.RoomDatabase;

public final class UpdateInteractedValueQuery extends d0_2 {
   public UpdateInteractedValueQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String c() {
      return "UPDATE interactions_status SET interacted_value = ? WHERE interaction_id == ?";
   }
}
