package app.standings2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Redraws the two value labels. The constructor's changed argument is not stored, so invoke always
 * builds its flags from the constant 7.
 */
public final class StandingsTableCell implements Function2 {
    public final float firstValue;
    public final float secondValue;
    public final String firstText;
    public final String secondText;

    public StandingsTableCell(float firstValue, float secondValue, String firstText, String secondText, int changed) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constant 7 is used whatever changed value the constructor received.
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        StandingsTableCells.drawValueLabels(firstValue, secondValue, this.firstText, secondText, composer, flags);
        return Unit.INSTANCE;
    }
}
