/*
 * Lazily turns a home-screen click action into the effect that answers it. Kind names both the
 * expected FavouritesAction subclass and the effect built from that subclass's fields.
 */
package home.screen;

import app.home.model.EventStatus;
import app.home.model.HomeMixContentEntity;
import app.home.model.HomeNewsEntity;
import app.model2.SinglePromoEntity;
import app.model2.WscMomentsEntity;

import kotlin.jvm.functions.Function0;

public final class FavouritesModelFactory implements Function0 {
    public final int kind;
    public final FavouritesAction source;

    public FavouritesModelFactory(FavouritesAction favouritesAction, int i) {
        this.kind = i;
        this.source = favouritesAction;
    }

    @Override
    public final Object invoke() {
        // Each case casts source to its own subclass, so kind and source must be created together;
        // a mismatch, such as kind 3 with a VideoClicked, throws ClassCastException.
        switch (this.kind) {
            case 0:
                return new NavigateToArticle2(((ArticleClicked) this.source).article);
            case 1:
                return new NavigateToVideo2(((VideoClicked) this.source).video);
            case 2:
                // Kinds 2 and 4 both build OnViewMoreNewsClickedEffect from title, numDetailItems and
                // playlistId, taken from different entities.
                HomeNewsEntity homeNewsEntity = ((OnViewMoreNewsClicked) this.source).newsData;
                return new OnViewMoreNewsClickedEffect(homeNewsEntity.title, homeNewsEntity.numDetailItems, homeNewsEntity.playlistId);
            case 3:
                return new OpenAtCircuit(((AtCircuitClicked) this.source).eventId);
            case 4:
                HomeMixContentEntity homeMixContentEntity = ((OnViewMoreMixContentClicked) this.source).moreMixContent;
                return new OnViewMoreNewsClickedEffect(homeMixContentEntity.title, homeMixContentEntity.numDetailItems, homeMixContentEntity.playlistId);
            case 5:
                VVPlayerCtaClicked vVPlayerCtaClicked = (VVPlayerCtaClicked) this.source;
                return new VVPlayerCtaClicked2(vVPlayerCtaClicked.url, vVPlayerCtaClicked.isDeeplink);
            case 6:
                WscMomentsEntity wscMomentsEntity = ((OnViewAllMomentsClicked) this.source).viewAllMomentsData;
                return new ViewAllMomentsClicked(wscMomentsEntity.title, wscMomentsEntity.labels);
            case 7:
                SinglePromoEntity singlePromoEntity = ((PromoClicked) this.source).data;
                String str = singlePromoEntity.title;
                String str2 = singlePromoEntity.ctaUrl;
                // A missing CTA URL becomes an empty string, so PromoClicked2 never receives null
                // for it, while title and isExternalCta pass through unchanged.
                if (str2 == null) {
                    str2 = "";
                }
                return new PromoClicked2(str, str2, singlePromoEntity.isExternalCta);
            default:
                // Any kind outside 0–7 reads the event's statusState at call time, so the effect
                // carries the status current when invoke runs, not when the factory was built.
                return new SlimlineBarClicked2((EventStatus) ((SlimlineBarClicked) this.source).event.statusState.getValue());
        }
    }
}
