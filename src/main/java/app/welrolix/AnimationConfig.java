/*
 * Builds an open-slim-bar destination from an EventBarModel and a LinkEntity when invoked, with
 * variant picking which package's destination type is made.
 */
package app.welrolix;

import kotlin.jvm.functions.Function0;

import app.content4.LinkEntity;
import app.home.model.EventBarModel;
import app.text.StringExtensions;

public final class AnimationConfig implements Function0 {
    public final int variant;
    public final LinkEntity link;
    public final EventBarModel model;

    /**
     * Argument order is model, link, variant; the model and link fields are read on each invoke,
     * not at construction.
     */
    public AnimationConfig(EventBarModel eventBarModel, LinkEntity linkEntity, int i) {
        this.variant = i;
        this.model = eventBarModel;
        this.link = linkEntity;
    }

    @Override
    public final Object invoke() {
        // Variant 0 returns the welrolix type; any other value returns the app.home.screen type
        // with the same fields.
        switch (this.variant) {
            case 0:
                EventBarModel eventBarModel = this.model;
                String str = eventBarModel.eventDescription;
                // The title falls back to eventSubtitleAlt when eventDescription is blank, so a
                // description of only spaces uses the alternative subtitle; the promo URL and
                // external flag come from the link.
                if (StringExtensions.isBlank(str)) {
                    str = eventBarModel.eventSubtitleAlt;
                }
                return new OpenSlimBarDestination(str, this.link.promoUrl, this.link.external);
            default:
                EventBarModel eventBarModel2 = this.model;
                String str2 = eventBarModel2.eventDescription;
                if (StringExtensions.isBlank(str2)) {
                    str2 = eventBarModel2.eventSubtitleAlt;
                }
                return new app.home.screen.OpenSlimBarDestination(str2, this.link.promoUrl, this.link.external);
        }
    }
}
