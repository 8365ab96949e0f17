/*
 * One callback type serves three notification sections, chosen by variant: 0 calls
 * FanNotificationsSection, 1 calls NewsNotificationsSection and any other value calls
 * RaceNotificationsSection. Each call gets the same state, onAction and changed flags with bit 0
 * set.
 */
package app.profile.ui;

import app.account.NotificationsScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.functions.n;

import r1.l_2;

public final class ProfileScreenContent implements n {
    public final int variant;
    public final NotificationsScreenState data;
    public final Function1 onAction;
    public final int changedFlags;

    /**
     * The constructor takes the changed flags third and the variant last. So new
     * ProfileScreenContent(s, f, 5, 1) stores changedFlags 5 and picks the news section.
     */
    public ProfileScreenContent(NotificationsScreenState notificationsScreenState, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.data = notificationsScreenState;
        this.onAction = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts and unboxes its own arguments. A variant such as 2 or -1 falls to the
        // race section and does not fail.
        switch (this.variant) {
            case 0:
                l_2 composer = (l_2) obj;
                ((Integer) obj2).intValue();
                ProfileSectionsKt.FanNotificationsSection(this.data, this.onAction, composer, r1.f_2.G(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                l_2 composer2 = (l_2) obj;
                ((Integer) obj2).intValue();
                ProfileSectionsKt.NewsNotificationsSection(this.data, this.onAction, composer2, r1.f_2.G(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                l_2 composer3 = (l_2) obj;
                ((Integer) obj2).intValue();
                ProfileSectionsKt.RaceNotificationsSection(this.data, this.onAction, composer3, r1.f_2.G(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
