package app.standings2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Redraws the rank badge. The constructor's changed argument is dropped, so updateChanged always
 * receives 7.
 */
public final class StandingsTableRow implements Function2 {
  public final float value;
  public final int rank;

  public StandingsTableRow(float value, int rank, int changed) {
    this.value = value;
    this.rank = rank;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
    StandingsTableCells.drawRankBadge(value, rank, composer, flags);
    return Unit.INSTANCE;
  }
}
