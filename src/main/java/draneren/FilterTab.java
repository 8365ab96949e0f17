package draneren;

import app.tabs2.Sized;
import com.fennovex.officialmotogp.R;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;

/**
 * Stateless singleton tab. getSize returns a drawable resource id, not a measurement.
 */
public final class FilterTab extends HubTab implements Sized {
    public static final FilterTab instance = new FilterTab();

    @Override
    public final int getSize() {
        return R.drawable.ic_filter;
    }

    @Override
    public final long getWidth(Composer a11) {
        Composer composerImpl = (Composer) a11;
        composerImpl.startReplaceGroup(-232000268);
        // Returns field b of the ColorScheme value read through the composer; getHeight reads field a
        // of the same value.
        long widthForScreenOrientation = ((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())).b;
        composerImpl.endReplaceGroup();
        return widthForScreenOrientation;
    }

    @Override
    public final long getHeight(Composer a11) {
        Composer composerImpl = (Composer) a11;
        composerImpl.startReplaceGroup(-738319998);
        long color = ((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())).a;
        composerImpl.endReplaceGroup();
        return color;
    }
}
