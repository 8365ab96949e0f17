/*
 * Comparator with two modes chosen by $r8$classId: 0 compares TrackItems by sortValue, and any
 * other id compares EventSchedules by startDate. An argument of the wrong type throws
 * ClassCastException.
 */
package app.player6;

import app.timing.EventSchedule;
import app.track.TrackItem;
import java.util.Comparator;

public final class SortComparator implements Comparator {
   public final int $r8$classId;

   public SortComparator(int classId) {
      this.$r8$classId = classId;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.$r8$classId) {
      case 0:
         // Second is passed before first here, which reverses the argument order used by the
         // default branch.
         return dw.i_2.v(((TrackItem)second).sortValue, ((TrackItem)first).sortValue);
      default:
         return dw.i_2.v(((EventSchedule)first).startDate, ((EventSchedule)second).startDate);
      }
   }
}
