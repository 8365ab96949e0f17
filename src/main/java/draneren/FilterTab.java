/*
 * Supplies a filter tab for the hub's tab row. size() returns the icon's drawable id. The two
 * colour methods read the current Material colour scheme from the composition: onPrimary when the
 * tab is selected and primary when it is not.
 */
package draneren;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import app.tabs2.Sized;
import composejava.SchemeColors;
import com.fennovex.officialmotogp.R;

/**
 * Stateless singleton tab. size returns a drawable resource id, not a measurement.
 */
public final class FilterTab extends HubTab implements Sized {
    /**
     * One shared instance serves every tab row, because the tab holds no fields.
     */
    public static final FilterTab instance = new FilterTab();

    @Override
    public final int size() {
        return R.drawable.ic_filter;
    }

    @Override
    public final long selectedColor(Composer composerImpl) {
        // Each colour read sits in its own replace group with its own key, so every start must
        // stay paired with its end before the value is returned.
        composerImpl.startReplaceGroup(-232000268);
        // The theme's onPrimary colour; unselectedColor reads its primary.
        long widthForScreenOrientation = SchemeColors.onPrimary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
        composerImpl.endReplaceGroup();
        return widthForScreenOrientation;
    }

    @Override
    public final long unselectedColor(Composer composerImpl) {
        composerImpl.startReplaceGroup(-738319998);
        long color = SchemeColors.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
        composerImpl.endReplaceGroup();
        return color;
    }
}
