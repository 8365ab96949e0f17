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
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * A two-argument callback whose kind picks which Content function receives block.
 */
public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Modifier block;

    /**
     * Only block and the last int are kept, and the last int becomes kind.
     */
    public DispatchLambda(Modifier fn, int i10, int i11) {
        this.kind = i11;
        this.block = fn;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case casts obj to the composer type. It unboxes obj2 only as a type check: null or
        // a non-Integer throws, and its value is otherwise ignored.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 0, 2 and 12 pass G(7) and the rest pass G(1). Changing a constant changes
                // what the target receives.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                ApplyAlarmPreferencesContinuation.Content(this.block, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                EventUi.Content(this.block, composer2, updateChangedFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(7);
                HomeEventComponents.Content(this.block, composer3, updateChangedFlags3);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                SplashScreen.Content(this.block, composer4, updateChangedFlags4);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(1);
                RaceComposables.Content(this.block, composer5, updateChangedFlags5);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(1);
                FontUtils.Content(this.block, composer6, updateChangedFlags6);
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(1);
                NotificationPermissionsKt.Content(this.block, composer7, updateChangedFlags7);
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(1);
                NotificationPermissionsKt.AlternateContent(this.block, composer8, updateChangedFlags8);
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(1);
                UiComponentsKt.Content(this.block, composer9, updateChangedFlags9);
                break;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(1);
                LiveVideoPlayerScreenKt.Content(this.block, composer10, updateChangedFlags10);
                break;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(1);
                VideoScreensKt.Content(this.block, composer11, updateChangedFlags11);
                break;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(1);
                VideoScreensKt.AlternateContent(this.block, composer12, updateChangedFlags12);
                break;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(7);
                VideoScreensKt.ExpandedContent(this.block, composer13, updateChangedFlags13);
                break;
            default:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(1);
                BottomSheetScreens.Content(this.block, composer14, updateChangedFlags14);
                break;
        }
        return Unit.INSTANCE;
    }
}
