/*
 * A singleton item renderer that draws a card surface from the item parameters' modifier, colours
 * and tonal elevation, and fills it with a composable built from those same parameters. It follows
 * the restart-group protocol: it records whether params changed, asks the composer whether to draw
 * or skip, and registers a lambda so the scope can re-run render with the same arguments.
 */
package app.tabs3;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.RecomposeScopeUpdate;
import app.compose.util.ComposableLambdaFactory;
import app.coroutine3.CardSurface;
import app.coroutine3.ComposableContent;
import app.coroutine3.ItemParams;
import app.coroutine3.ItemRenderer;
import app.notifications.ComposeLambda;

public final class NavigationBarRenderer implements ItemRenderer {
    public static final NavigationBarRenderer instance = new NavigationBarRenderer();

    @Override
    public final void render(ItemParams params, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(57901829);
        // Adds 4 when params changed and 2 otherwise, ORed with the caller's flags. Changed params
        // with i = 0 give 4, so the second argument to shouldCompose is true; unchanged params
        // give 2, which makes it false.
        int i2 = (composerImpl.changed(params) ? 4 : 2) | i;
        if (composerImpl.shouldCompose(i2 & 1, (i2 & 3) != 2)) {
            CardSurface.draw(params.modifier, null, params.containerColor, params.contentColor, params.tonalElevation, 0.0f, ComposableLambdaFactory.create(-1826334582, composerImpl, new ComposableContent(params, 1)), composerImpl, 12582912, 98);
        } else {
            // When nothing has to be drawn, the group is skipped as a whole and the previous
            // output is kept.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Stores a re-entry lambda holding this renderer, params and i, so that the group can
            // run again later. Nothing is stored when endRestartGroup returns null.
            scope.block = new ComposeLambda(this, params, i, 26);
        }
    }
}
