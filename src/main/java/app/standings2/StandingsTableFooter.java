/*
 * A recomposition callback that redraws one standings row. invoke passes the captured values,
 * label, position, alignment, two texts and highlight flag to StandingsTableCells.drawStandingRow,
 * then appends the composer and flags.
 */
package app.standings2;

import app.compose.ComposeFlags;
import app.compose.ComposeState;
import app.functions.Func2;
import app.text.CellAlignment;
import kotlin.Unit;

public final class StandingsTableFooter implements Func2 {
    public final float firstValue;
    public final float secondValue;
    public final String label;
    public final int position;
    public final CellAlignment alignment;
    public final String firstText;
    public final String secondText;
    public final boolean highlighted;

    /**
     * The changed argument is not kept, so construction never affects the flags sent on redraw.
     */
    public StandingsTableFooter(float firstValue, float secondValue, String label, int position, CellAlignment alignment, String firstText, String secondText, boolean highlighted, int changed) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.label = label;
        this.position = position;
        this.alignment = alignment;
        this.firstText = firstText;
        this.secondText = secondText;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeState composer = (ComposeState) obj;
        ((Integer) obj2).getClass();
        // A non-Integer second argument fails at the cast above. The mask here is the constant 7
        // on every redraw.
        int flags = ComposeFlags.updateChanged(7);
        // The arguments follow the field order exactly, so reordering the fields must not change
        // this call.
        StandingsTableCells.drawStandingRow(firstValue, secondValue, this.label, position, alignment, firstText, secondText, highlighted, composer, flags);
        return Unit.INSTANCE;
    }
}
