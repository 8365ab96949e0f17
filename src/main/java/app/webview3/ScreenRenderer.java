/*
 * Callback for four composables, chosen by kind, with five untyped object fields and two int
 * fields shared among them. Each constructor fixes kind and fills the fields in the order its
 * branch casts them back, so a field's real type depends on kind. Kind 0 re-runs SettingsRoute,
 * kind 1 ChannelRow and kind 2 LayoutComposables.renderLayout; any other kind runs
 * ProgressIndicators.ProgressBar. Every branch drops the integer argument and returns Unit.
 */
package app.webview3;

import app.cache.CacheStore;
import app.channels.ChannelRowKt;
import app.coroutine3.ProgressConfig;
import app.coroutine3.ProgressIndicators;
import app.coroutine3.ProgressState;
import app.functions.Function2;
import app.layout.HorizontalArrangement;
import app.layout.LayoutComposables;
import app.layout.VerticalArrangement;
import app.placeholder.Placeholder;
import app.placeholder.TextValue;
import app.runtime.Composer;
import app.runtime.ModalScope;
import app.runtime.RuntimeKt;
import app.ui.core.Modifier;
import app.ui.core.VerticalAlignment;
import app.util2.ModalContentState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenRenderer implements Function2 {
    /**
     * Selects the branch in invoke. The typed constructors fix it at 1 or 2, and the generic
     * constructor takes it from the caller.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * For kind 0 and the default branch, firstInt is the original change flags (bit 0 is added on
     * replay) and secondInt is passed last. Kinds 1 and 2 pass both as ordinary int arguments.
     */
    public final int firstInt;
    public final int secondInt;
    public final Object fifth;

    /**
     * Kind 2 constructor; the fields follow renderLayout's argument order, with content stored in
     * fifth.
     */
    public ScreenRenderer(Modifier modifier, HorizontalArrangement horizontalArrangement,
            VerticalArrangement verticalArrangement, VerticalAlignment alignment, int firstInt, int secondInt,
            CacheStore content, int flags) {
        this.kind = 2;
        this.first = modifier;
        this.second = horizontalArrangement;
        this.third = verticalArrangement;
        this.fourth = alignment;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.fifth = content;
    }

    /**
     * Generic constructor: the objects map to first through fifth in argument order, and the two
     * ints map to firstInt and secondInt.
     */
    public ScreenRenderer(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Kind 1 constructor; firstInt holds the int that follows textValue in ChannelRow's arguments,
     * not a flags word.
     */
    public ScreenRenderer(TextValue textValue, int firstInt, Function0 function0, Modifier modifier,
            Placeholder placeholder, Function2 function2, int flags, int secondInt) {
        this.kind = 1;
        this.first = textValue;
        this.firstInt = firstInt;
        this.second = function0;
        this.third = modifier;
        this.fourth = placeholder;
        this.fifth = function2;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    // This is SettingsRoute's restart call. Setting bit 0 in the flags marks it as
                    // a restart, so SettingsRoute reuses these captured, already resolved values
                    // while its defaults remain valid.
                    List items = (List) this.first;
                    Function1 onPageEvent = (Function1) this.second;
                    Function1 onSettingsEvent = (Function1) this.third;
                    ModalScope theme = (ModalScope) this.fourth;
                    WebViewDetailViewModel viewModel = (WebViewDetailViewModel) this.fifth;
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    SettingsScreenKt.SettingsRoute(items, onPageEvent, onSettingsEvent, theme, viewModel, composer,
                            RuntimeKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                    break;
                }
            case 1:
                {
                    // ChannelRow's arguments come back out of the same fields the kind 1
                    // constructor filled, in the same order.
                    TextValue textValue = (TextValue) this.first;
                    Function0 function0 = (Function0) this.second;
                    Modifier modifier = (Modifier) this.third;
                    Placeholder placeholder = (Placeholder) this.fourth;
                    Function2 function2 = (Function2) this.fifth;
                    Composer composer2 = (Composer) p1;
                    ((Number) p2).intValue();
                    int changed = RuntimeKt.updateChangedFlags(196609);
                    ChannelRowKt.ChannelRow(textValue, this.firstInt, function0, modifier, placeholder, function2,
                            composer2, changed, this.secondInt);
                    break;
                }
            case 2:
                {
                    // The layout arguments are read back in the kind 2 constructor's order, with
                    // firstInt and secondInt passed before content.
                    Modifier modifier = (Modifier) this.first;
                    HorizontalArrangement horizontalArrangement = (HorizontalArrangement) this.second;
                    VerticalArrangement verticalArrangement = (VerticalArrangement) this.third;
                    VerticalAlignment alignment = (VerticalAlignment) this.fourth;
                    CacheStore content = (CacheStore) this.fifth;
                    Composer composer3 = (Composer) p1;
                    ((Number) p2).intValue();
                    int changed = RuntimeKt.updateChangedFlags(1572865);
                    LayoutComposables.renderLayout(modifier, horizontalArrangement, verticalArrangement, alignment,
                            this.firstInt, this.secondInt, content, composer3, changed);
                    break;
                }
            default:
                {
                    // Default branch: the second through fourth fields are read as
                    // progress-related types, so the creator must have stored them in that order.
                    Modifier modifier = (Modifier) this.first;
                    ModalContentState contentState = (ModalContentState) this.second;
                    ProgressState progressState = (ProgressState) this.third;
                    ProgressConfig progressConfig = (ProgressConfig) this.fourth;
                    CacheStore content = (CacheStore) this.fifth;
                    Composer composer4 = (Composer) p1;
                    ((Number) p2).intValue();
                    ProgressIndicators.ProgressBar(modifier, contentState, progressState, progressConfig, content,
                            composer4, RuntimeKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
