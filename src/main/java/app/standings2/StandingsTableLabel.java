/*
 * A recomposition callback that redraws a labelled value. invoke passes the captured value, label,
 * label style, value style and text to StandingsTableCells.drawLabeledValue, together with the
 * composer and flags.
 */
package app.standings2;

import app.compose.ComposeFlags;
import app.compose.ComposeState;
import app.functions.Func2;
import app.text.TextStyleSpec;
import kotlin.Unit;

public final class StandingsTableLabel implements Func2 {
    public final float value;
    public final String label;
    public final TextStyleSpec labelStyle;
    public final TextStyleSpec valueStyle;
    public final String text;
    /**
     * Unlike the cell, footer and rank callbacks, this one keeps the caller's change mask for use
     * on redraw.
     */
    public final int changed;

    public StandingsTableLabel(float value, String label, TextStyleSpec labelStyle, TextStyleSpec valueStyle, String text, int changed) {
        this.value = value;
        this.label = label;
        this.labelStyle = labelStyle;
        this.valueStyle = valueStyle;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeState composer = (ComposeState) obj;
        ((Integer) obj2).getClass();
        // A non-Integer second argument fails at the cast above. ORing 1 into the stored mask sets
        // its lowest bit: 6 becomes 7, and 7 stays 7.
        int flags = ComposeFlags.updateChanged(changed | 1);
        StandingsTableCells.drawLabeledValue(value, label, this.labelStyle, valueStyle, text, composer, flags);
        return Unit.INSTANCE;
    }
}
