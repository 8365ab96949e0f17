/*
 * Runs one of three actions on a CampaignCache, selected by variant. Variant 0 reports whether the
 * cache is disabled, variant 1 selects all the text, and any other variant dismisses through the
 * optional callback.
 */
package app.ui.gesture;

import app.codec2.LongValue;
import app.codec2.TextRangeFactory;
import app.textinput.TextStyleState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldActions implements Function0 {
    public final int variant;
    public final CampaignCache manager;

    public TextFieldActions(CampaignCache manager, int variant) {
        this.variant = variant;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(!this.manager.enabled);
            case 1:
                {
                    CampaignCache campaignCache = this.manager;
                    // Select the whole text
                    TextStyleState textStyleState = CampaignCache.createTextFieldValue(campaignCache.getValue().annotatedText, TextRangeFactory.create(0, campaignCache.getValue().annotatedText.text.length()));
                    // The new value goes to the change listener first; the stored selection and
                    // style state are then updated to the same selection.
                    campaignCache.onValueChange.invoke(textStyleState);
                    long selection = textStyleState.selection;
                    campaignCache.selection = new LongValue(selection);
                    campaignCache.textStyleState = TextStyleState.copy(campaignCache.textStyleState, null, selection, 5);
                    // The change is announced last, after the selection fields are updated.
                    campaignCache.notifyChanged(true);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 onDismiss = this.manager.onDismiss;
                    // With no callback set, dismissing does nothing.
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
