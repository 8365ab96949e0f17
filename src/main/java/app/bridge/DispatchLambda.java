/*
 * Turns one of fourteen Content-style composables into a two-argument function object, selected by
 * kind. Each branch casts the first invoke argument to r1.l_2 and unboxes the second as an Integer
 * without using its value. It then calls its composable with the captured block, that composer and
 * a flags value from G. Branches differ only in the target and in the constant given to G: 7 for
 * kinds 0, 2 and 12, and 1 for all others.
 */
package app.bridge;

import app.home.widgets.EventUi;
import app.home.widgets.HomeEventComponents;
import app.splash.SplashScreen;
import app.consent2.FontUtils;
import app.collections2.RaceComposables;
import app.notifications.NotificationPermissionsKt;
import app.player4.LiveVideoPlayerScreenKt;
import app.player4.VideoScreensKt;
import app.ui5.UiComponentsKt;
import bottomsheet.BottomSheetScreens;

import kotlin.Unit;

public final class DispatchLambda implements nf0.n {
    /**
     * Values 0 to 12 each have a case; any other value, including a negative one, falls to
     * BottomSheetScreens.Content.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever composable kind selects.
     */
    public final i2.s_2 block;

    /**
     * Kind comes from the last argument and block from the first.
     */
    public DispatchLambda(i2.s_2 fn, int i10, int i11) {
        this.kind = i11;
        this.block = fn;
    }

    @Override // nf0.n
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                r1.l_2 composer = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                // G receives 7 here, as in kinds 2 and 12, instead of the 1 the other branches
                // use; the flags are constants and do not come from any captured value.
                int updateChangedFlags = r1.f_2.G(7);
                ApplyAlarmPreferencesContinuation.Content(this.block, composer, updateChangedFlags);
                break;
            case 1:
                r1.l_2 composer2 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = r1.f_2.G(1);
                EventUi.Content(this.block, composer2, updateChangedFlags2);
                break;
            case 2:
                r1.l_2 composer3 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = r1.f_2.G(7);
                HomeEventComponents.Content(this.block, composer3, updateChangedFlags3);
                break;
            case 3:
                r1.l_2 composer4 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = r1.f_2.G(1);
                SplashScreen.Content(this.block, composer4, updateChangedFlags4);
                break;
            case 4:
                r1.l_2 composer5 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = r1.f_2.G(1);
                RaceComposables.Content(this.block, composer5, updateChangedFlags5);
                break;
            case 5:
                r1.l_2 composer6 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = r1.f_2.G(1);
                FontUtils.Content(this.block, composer6, updateChangedFlags6);
                break;
            case 6:
                r1.l_2 composer7 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = r1.f_2.G(1);
                NotificationPermissionsKt.Content(this.block, composer7, updateChangedFlags7);
                break;
            case 7:
                r1.l_2 composer8 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = r1.f_2.G(1);
                // Kinds 6 and 7 share NotificationPermissionsKt but call Content and
                // AlternateContent respectively.
                NotificationPermissionsKt.AlternateContent(this.block, composer8, updateChangedFlags8);
                break;
            case 8:
                r1.l_2 composer9 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = r1.f_2.G(1);
                UiComponentsKt.Content(this.block, composer9, updateChangedFlags9);
                break;
            case 9:
                r1.l_2 composer10 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags10 = r1.f_2.G(1);
                LiveVideoPlayerScreenKt.Content(this.block, composer10, updateChangedFlags10);
                break;
            case 10:
                r1.l_2 composer11 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags11 = r1.f_2.G(1);
                // Kinds 10, 11 and 12 all target VideoScreensKt, choosing Content,
                // AlternateContent and ExpandedContent; only ExpandedContent gets G(7).
                VideoScreensKt.Content(this.block, composer11, updateChangedFlags11);
                break;
            case 11:
                r1.l_2 composer12 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags12 = r1.f_2.G(1);
                VideoScreensKt.AlternateContent(this.block, composer12, updateChangedFlags12);
                break;
            case 12:
                r1.l_2 composer13 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags13 = r1.f_2.G(7);
                VideoScreensKt.ExpandedContent(this.block, composer13, updateChangedFlags13);
                break;
            default:
                r1.l_2 composer14 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags14 = r1.f_2.G(1);
                BottomSheetScreens.Content(this.block, composer14, updateChangedFlags14);
                break;
        }
        // Every branch breaks to here, so invoke returns Unit.INSTANCE unless a cast or the callee
        // throws.
        return Unit.INSTANCE;
    }
}
