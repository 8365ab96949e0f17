/*
 * Turns a captured UiEvent into the matching effect or navigation object when invoked, with
 * variant naming which UiEvent subtype the venue must be. Each branch casts venue to that subtype
 * and copies its fields into the result, so a venue of another type throws ClassCastException.
 */
package app.welrolix;

import kotlin.jvm.functions.Function0;

import app.home.model.EventStatus;
import app.home.model.HomeMixContentEntity;
import app.model2.SinglePromoEntity;
import app.model2.WscMomentsEntity;

public final class FactoryProvider implements Function0 {
    public final int variant;
    public final UiEvent venue;

    public FactoryProvider(UiEvent uiEvent, int i) {
        this.variant = i;
        this.venue = uiEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new NavigateToArticle(((OnArticleClicked) this.venue).product);
            case 1:
                // The view-more effect takes the mix content's title, numDetailItems and
                // playlistId, in that order.
                HomeMixContentEntity homeMixContentEntity = ((OnViewMoreMixContentClicked) this.venue).data;
                return new OnViewMoreNewsClickedEffect(homeMixContentEntity.title, homeMixContentEntity.numDetailItems, homeMixContentEntity.playlistId);
            case 2:
                OnVVPlayerCTAClicked onVVPlayerCTAClicked = (OnVVPlayerCTAClicked) this.venue;
                return new OnVVPlayerCTAClicked2(onVVPlayerCTAClicked.url, onVVPlayerCTAClicked.isDeeplink);
            case 3:
                WscMomentsEntity wscMomentsEntity = ((OnViewAllMomentsClicked) this.venue).data;
                // Moments pass only title and labels.
                return new OnViewAllMomentsClickedEffect(wscMomentsEntity.title, wscMomentsEntity.labels);
            case 4:
                SinglePromoEntity singlePromoEntity = ((OnPromoClicked) this.venue).data;
                String str = singlePromoEntity.title;
                String str2 = singlePromoEntity.ctaUrl;
                // A missing CTA URL becomes an empty string, so OnPromoClickedEffect always gets a
                // non-null URL.
                if (str2 == null) {
                    str2 = "";
                }
                return new OnPromoClickedEffect(str, str2, singlePromoEntity.isExternalCta);
            case 5:
                // Variant 5 takes the model's current status from statusState at invoke time, so
                // the effect keeps that status even if the flow changes later.
                return new OnSlimlineBarClickEffect((EventStatus) ((OnSlimlineBarClick) this.venue).model.statusState.getValue());
            default:
                // Any variant other than 0 to 5 expects an OnVideoClicked.
                return new NavigateToVideo(((OnVideoClicked) this.venue).video);
        }
    }
}
