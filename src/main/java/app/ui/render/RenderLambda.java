package app.ui.render;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;


public final class RenderLambda implements Function2 {
    public final Modifier state;
    public final int flags;
    public final int tag;

    public RenderLambda(Modifier old, int i, int changed) {
        this.state = old;
        this.flags = i;
        this.tag = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // Sets the lowest bit of flags before passing it through updateChangedFlags. The tag and state are
        // forwarded unchanged.
        Section.renderDivider(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.tag, this.state, composer2);
        return Unit.INSTANCE;
    }
}
