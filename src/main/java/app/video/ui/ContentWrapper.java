/*
 * Composable callback that draws recommended video content for a widget state: id 0 selects
 * RecommendedVideosSection and any other id selects RecommendedVideosRow, and both receive the
 * same state and inner content. The composer arrives as the first argument, and the constructor's
 * changed argument is not stored.
 */
package app.video.ui;

import app.functions.BinaryFunction;
import nam.widget.ApplicationWidgetData;

import composeruntime.ComposeRuntimeUtils;
import composeruntime.Composer;

import kotlin.Unit;

public final class ContentWrapper implements BinaryFunction {
    public final int id;
    public final ApplicationWidgetData state;
    public final BinaryFunction content;

    public ContentWrapper(ApplicationWidgetData applicationWidgetData, BinaryFunction content, int changed, int id) {
        this.id = id;
        this.state = applicationWidgetData;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        if (caseId != 0) {
            // Both branches pass updateChangedFlags(9) rather than a value from the caller, so
            // every invocation uses the same flags.
            int flags = ComposeRuntimeUtils.updateChangedFlags(9);
            Section.RecommendedVideosRow(this.state, this.content, composer, flags);
        } else {
            int flags = ComposeRuntimeUtils.updateChangedFlags(9);
            Section.RecommendedVideosSection(this.state, this.content, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
