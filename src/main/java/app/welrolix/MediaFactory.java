/*
 * Chooses an open-section object from the user's verification status when invoked: a verified user
 * gets an OpenRenriTra and any other user an OpenWelroLixBravaTor, each built from the event bar's
 * eventLabel and eventSubtitleAlt. isVerified is called on each invoke rather than at
 * construction.
 */
package app.welrolix;

import kotlin.jvm.functions.Function0;

import app.home.model.EventBarModel;
import home.screen.FavouritesItemBase;
import app.sorting.UnexpectedResultException;
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

public final class MediaFactory implements Function0 {
    public final int variant;
    public final UserStatus user;
    public final EventBarModel model;

    /**
     * Argument order is user, model, variant.
     */
    public MediaFactory(UserStatus userStatus, EventBarModel eventBarModel, int i) {
        this.variant = i;
        this.user = userStatus;
        this.model = eventBarModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 returns welrolix types; every other variant returns the same pair from
        // app.home.screen.
        switch (this.variant) {
            case 0: {
                // Example: isVerified true yields OpenRenriTra(eventLabel, eventSubtitleAlt);
                // false yields OpenWelroLixBravaTor with the same two fields.
                boolean isVerified = this.user.isVerified();
                EventBarModel eventBarModel = this.model;
                Section section;
                if (isVerified) {
                    section = new OpenRenriTra(eventBarModel.eventLabel, eventBarModel.eventSubtitleAlt);
                } else {
                    if (isVerified) {
                        throw new UnexpectedResultException(11);
                    }
                    section = new OpenWelroLixBravaTor(eventBarModel.eventLabel, eventBarModel.eventSubtitleAlt);
                }
                return section;
            }
            default: {
                // Same decision as variant 0, typed as FavouritesItemBase so that either
                // app.home.screen class can be returned.
                boolean isVerified2 = this.user.isVerified();
                EventBarModel eventBarModel2 = this.model;
                FavouritesItemBase favouritesItem;
                if (isVerified2) {
                    favouritesItem = new app.home.screen.OpenRenriTra(eventBarModel2.eventLabel, eventBarModel2.eventSubtitleAlt);
                } else {
                    if (isVerified2) {
                        throw new UnexpectedResultException(11);
                    }
                    favouritesItem = new app.home.screen.OpenWelroLixBravaTor(eventBarModel2.eventLabel, eventBarModel2.eventSubtitleAlt);
                }
                return favouritesItem;
            }
        }
    }
}
