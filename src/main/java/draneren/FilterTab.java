package draneren;

import app.tabs2.Sized;
import com.fennovex.officialmotogp.R;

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
    public final long getWidth(r1.l_2 a11) {
        r1.g0_2 composerImpl = (r1.g0_2) a11;
        composerImpl.X(-232000268);
        // Returns field b of the m1.l0_2 value read through the composer; getHeight reads field a
        // of the same value.
        long widthForScreenOrientation = ((m1.l0_2) composerImpl.j(m1.m0_2.a)).b;
        composerImpl.p(false);
        return widthForScreenOrientation;
    }

    @Override
    public final long getHeight(r1.l_2 a11) {
        r1.g0_2 composerImpl = (r1.g0_2) a11;
        composerImpl.X(-738319998);
        long color = ((m1.l0_2) composerImpl.j(m1.m0_2.a)).a;
        composerImpl.p(false);
        return color;
    }
}
