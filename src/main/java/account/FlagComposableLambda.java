package account;

import callbacks.CallbackLambda;

import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.common.base.filter.FilterInput;

import content.ContentItem;

import handlers.ContentHandler;

import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import composejava.ComposeJava;
import l0.k0_2;

import app.coroutine3.p0_2;
import app.coroutine3.t1_2;


import uitext.UiText;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambda holding one flag and two captured values; {@link #variant} selects the body.
 */
public final class FlagComposableLambda implements Function2 {
    /**
     * first and second must have the types that the chosen variant casts them to in invoke. A
     * mismatch only shows up there, as a ClassCastException.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public FlagComposableLambda(Object first, Object second, boolean flag, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public FlagComposableLambda(Object first, boolean flag, Object second, int unusedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * This constructor always builds variant 6, so first is read as t1_2 and second as ComposableLambda.
     */
    public FlagComposableLambda(t1_2 colors, boolean flag, ComposableLambda content) {
        variant = 6;
        first = colors;
        this.flag = flag;
        second = content;
    }

    public FlagComposableLambda(boolean flag, Object first, Object second, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public FlagComposableLambda(boolean flag, Object first, Object second, int unusedFlags, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Any variant other than 0 to 10 runs the default branch, which reads first as a
        // SessionItem.
        switch (this.variant) {
            case 0:
                {
                    UiText title = (UiText) first;
                    MutableState state = (MutableState) this.second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // arg2 was only cast above, so a null or non-Integer arg2 throws there. The
                    // value passed on comes from the constant 385 instead.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                    AccountComposables.TitleRow(title, flag, state, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    FilterInput filterInput = (FilterInput) first;
                    Function0 action = (Function0) this.second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    com.bumptech.glide.UiHelperUtils.FilterHeaderBar(filterInput, flag, action, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function0 onClick = (Function0) first;
                    Modifier modifier = (Modifier) this.second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // FeedButton takes the changed value first and flag last, unlike the other
                    // calls in this switch. Keep this argument order.
                    feed.FeedComposables.FeedButton(RecomposeScopeImplKt.updateChangedFlags(385), modifier, onClick, composer, flag);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    dialog.DialogState dialogState = (dialog.DialogState) first;
                    Function1 onDismiss = (Function1) this.second;
                    Composer composer = (Composer) arg1;
                    int changedFlags = (Integer) arg2;
                    // For example, changedFlags 6 gives 6 & 3 = 2, so notSkippable is false and
                    // forceFlag is 0. changedFlags 7 gives 3, so notSkippable is true and
                    // forceFlag is 1.
                    boolean notSkippable = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    Composer composerImpl = (Composer) composer;
                    // The body runs only when O returns true for these two values. Otherwise only
                    // R() is called.
                    if ((notSkippable || !composerImpl.getSkipping())) {
                        UiText title = mappers.UiTextMappers.toUiText(dialogState.title);
                        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1801346678, true, new dialog.DialogContentLambda(flag, onDismiss, 0), composer, 54);
                        // A new CallbackLambda is built only when f reports onDismiss as changed
                        // or L returns Composer.Companion.getEmpty(). In every other case, the object from L is passed
                        // to TopBar unchanged.
                        boolean callbackChanged = composerImpl.changed(onDismiss);
                        Object remembered = composerImpl.rememberedValue();
                        if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new CallbackLambda(onDismiss, 12);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        toolbar.TopBars.TopBar(title, null, null, R.drawable.ic_close, null, 0L, 0L, true, false, content,
                                (Function0) remembered, composer, 817889280, 0, 374);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ContentItem item = (ContentItem) first;
                    ContentHandler handler = (ContentHandler) this.second;
                    Composer composer = (Composer) arg1;
                    int changedFlags = (Integer) arg2;
                    boolean notSkippable = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    Composer composerImpl = (Composer) composer;
                    if ((notSkippable || !composerImpl.getSkipping())) {
                        // content is only shown while the flag is off
                        if (!flag) {
                            // Each branch passes its own constant to X, and one p(false) follows
                            // whichever branch ran. Keep that pairing when changing the branches.
                            composerImpl.startReplaceGroup(1849460733);
                            contentui.ContentComposables.ContentView(item, handler, composer, 0);
                        } else {
                            composerImpl.startReplaceGroup(1844681773);
                        }
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Unlike the other variants, this one composes nothing. arg1 must be a String
                    // name and arg2 a List of values, and the result of StringValuesKt.a is
                    // returned instead of Unit.
                    StringValuesBuilder builder = (StringValuesBuilder) first;
                    Function2 predicate = (Function2) this.second;
                    String name = (String) arg1;
                    List values = (List) arg2;
                    return StringValuesKt.a(flag, builder, predicate, name, values);
                }
            case 6:
                {
                    t1_2 colors = (t1_2) first;
                    ComposableLambda content = (ComposableLambda) this.second;
                    Composer composer = (Composer) arg1;
                    int changedFlags = (Integer) arg2;
                    boolean notSkippable = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    Composer composerImpl = (Composer) composer;
                    if ((notSkippable || !composerImpl.getSkipping())) {
                        // X and p(false) run as a pair before and after the body, both pairs using
                        // the same constant.
                        composerImpl.startReplaceGroup(-884880183);
                        composerImpl.endReplaceGroup();
                        ProvidableCompositionLocal local = p0_2.a;
                        // When flag is set, colors.a is used, otherwise colors.d. The chosen color
                        // is wrapped in a Color (ComposeJava.colorOf) and handed to local.a.
                        long color = flag ? colors.a : colors.d;
                        CompositionLocalKt.CompositionLocalProvider(local.a(ComposeJava.colorOf(color)), ComposableLambdaKt.rememberComposableLambda(-893579015, true, new k0_2(content, 2), composer, 54), composer, 56);
                        composerImpl.startReplaceGroup(-884880183);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Function0 onClick = (Function0) first;
                    String text = (String) this.second;
                    Composer composer = (Composer) arg1;
                    int changedFlags = (Integer) arg2;
                    boolean notSkippable = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    Composer composerImpl = (Composer) composer;
                    if ((notSkippable || !composerImpl.getSkipping())) {
                        ComposeJava.IconButton(onClick, ComposeJava.border(ComposeJava.size(Modifier.Companion, 32), 1, ((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())).B, RoundedCornerShapeKt.getCircleShape()), false, null, null, ComposableLambdaKt.rememberComposableLambda(509851839, true, new io.ktor.client.plugins.g_2(text, flag), composer, 54), 60, composer, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    List items = (List) first;
                    Function1 onSelect = (Function1) this.second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    selection.SelectionComposables.SelectionList(items, flag, onSelect, composer, changed);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Modifier modifier = (Modifier) first;
                    String text = (String) this.second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    labels.LabelComposables.Label(modifier, flag, text, composer, changed);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    options.OptionSet optionSet = (options.OptionSet) first;
                    Function1 onSelect = (Function1) this.second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    optionsui.OptionComposables.OptionSelector(flag, optionSet, onSelect, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    session.SessionItem item = (session.SessionItem) first;
                    Function0 onClick = (Function0) this.second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(65);
                    // changed here is the constant 65, not the 1 used by variants 1 and 8 to 10.
                    sessionui.SessionComposables.SessionRow(flag, item, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
