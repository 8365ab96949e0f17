/*
 * A recomposition callback that redraws a rank badge. It passes a captured float value and int
 * rank to StandingsTableCells.drawRankBadge.
 */
package app.standings2;

import app.compose.ComposeFlags;
import app.compose.ComposeState;
import app.functions.Func2;
import kotlin.Unit;

public final class StandingsTableRow implements Func2 {
  public final float value;
  public final int rank;

  public StandingsTableRow(float value, int rank, int changed) {
    this.value = value;
    this.rank = rank;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ComposeState composer = (ComposeState) obj;
    ((Integer) obj2).getClass();
    // A non-Integer second argument fails at the cast above. The flags come from the constant 7,
    // not from the changed constructor argument.
    int flags = ComposeFlags.updateChanged(7);
    StandingsTableCells.drawRankBadge(value, rank, composer, flags);
    return Unit.INSTANCE;
  }
}
