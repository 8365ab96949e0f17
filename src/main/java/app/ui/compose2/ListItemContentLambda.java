/*
 * Function object that renders CommonUtils.AdBanner from a modifier, three strings, two lists and
 * an enabled flag captured at construction.
 */
package app.ui.compose2;

import java.util.List;

import kotlin.Unit;

import app.compose.ui.Modifier2;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.functions.Function2;
import app.util5.CommonUtils;

public final class ListItemContentLambda implements Function2 {
    public final List actions;
    public final boolean enabled;
    public final String label;
    public final Modifier2 modifier;
    public final List items;
    public final String subtitle;
    public final String title;

    public ListItemContentLambda(Modifier2 modifier, String title, List items, List actions, String subtitle, String label, boolean enabled, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.items = items;
        this.actions = actions;
        this.subtitle = subtitle;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The values are passed in constructor order. The flags are always updateChangedFlags(1),
        // whatever the changed argument holds.
        CommonUtils.AdBanner(this.modifier, this.title, this.items, this.actions, this.subtitle, this.label, this.enabled, (Composer) composer, ComposerKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
