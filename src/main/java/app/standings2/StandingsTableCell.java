/*
 * A recomposition callback that redraws a cell showing two float values and two texts. It passes
 * its captured fields to StandingsTableCells.drawValueLabels along with the composer it receives.
 */
package app.standings2;

import app.compose.ComposeFlags;
import app.compose.ComposeState;
import app.functions.Func2;
import kotlin.Unit;

public final class StandingsTableCell implements Func2 {
    public final float firstValue;
    public final float secondValue;
    public final String firstText;
    public final String secondText;

    /**
     * The changed argument is not kept, so it has no effect on invoke.
     */
    public StandingsTableCell(float firstValue, float secondValue, String firstText, String secondText, int changed) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeState composer = (ComposeState) obj;
        ((Integer) obj2).getClass();
        // The cast just above makes a non-Integer second argument fail with ClassCastException,
        // though its value is never read. The flags are built from the constant 7, so every redraw
        // sends the same mask.
        int flags = ComposeFlags.updateChanged(7);
        StandingsTableCells.drawValueLabels(firstValue, secondValue, this.firstText, secondText, composer, flags);
        return Unit.INSTANCE;
    }
}
