/*
 * Bundles a boolean and two captured objects into a two-argument lambda whose invoke uses variant
 * to choose among eleven numbered bodies and a default. Most bodies cast arg1 to a composer and
 * call a composable with the captured values. Variants 3, 4, 6 and 7 first read the Integer
 * changed bits and call R instead when the composer's O check returns false. Variant 5 is not
 * composable at all: it treats the two arguments as a name and a value list for a string-values
 * builder. Every constructor fills the same four fields, and the one taking colors fixes variant
 * at 6.
 */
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

import l0.j2_2;
import l0.k0_2;

import app.coroutine3.l0_2;
import app.coroutine3.m0_2;
import app.coroutine3.p0_2;
import app.coroutine3.t1_2;

import r1.g0_2;
import r1.v0_2;

import uitext.UiText;

/**
 * Two-argument lambda holding one flag and two captured values; {@link #variant} selects the body.
 */
public final class FlagComposableLambda implements nf0.n {
    public final int variant;
    /**
     * Its type depends on the variant: it is cast to a UiText, filter input, callback, dialog
     * state, content item, builder, colors, list, modifier, option set or session item. A variant
     * that does not match what was stored fails with ClassCastException at that cast.
     */
    public final Object first;
    public final Object second;
    /**
     * Passed to every body; in variant 4 it decides whether the content view is composed, and in
     * variant 6 it picks one of two colors.
     */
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
     * Hardwires variant 6, whose body reads first as colors and second as composable content.
     */
    public FlagComposableLambda(t1_2 colors, boolean flag, b2.g_2 content) {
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
        // There is no range check, so any variant above 10, or any negative one, runs the
        // session-row default body.
        switch (this.variant) {
            case 0:
                {
                    UiText title = (UiText) first;
                    v0_2 state = (v0_2) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    // Uses a fixed changed value of 385 rather than bits from the caller, so arg2
                    // only has to be an Integer.
                    int changed = r1.f_2.G(385);
                    AccountComposables.TitleRow(title, flag, state, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    FilterInput filterInput = (FilterInput) first;
                    Function0 action = (Function0) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    int changed = r1.f_2.G(1);
                    // Variant 1 passes the filter input, flag and action to c_2.b with a fixed
                    // changed value of 1.
                    com.bumptech.glide.c_2.b(filterInput, flag, action, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function0 onClick = (Function0) first;
                    i2.s_2 modifier = (i2.s_2) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    feed.FeedComposables.FeedButton(r1.f_2.G(385), modifier, onClick, composer, flag);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    dialog.DialogState dialogState = (dialog.DialogState) first;
                    Function1 onDismiss = (Function1) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    int changedFlags = (Integer) arg2;
                    // Worked values: changedFlags 2 gives notSkippable false and forceFlag 0, 3
                    // gives true and 1, and 0 gives true and 0; both values go to O.
                    boolean notSkippable = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    g0_2 composerImpl = (g0_2) composer;
                    // When O returns false the whole body is skipped and R is called instead.
                    if (composerImpl.O(forceFlag, notSkippable)) {
                        UiText title = mappers.UiTextMappers.toUiText(dialogState.title);
                        // The toolbar content is a DialogContentLambda that captures flag and
                        // onDismiss, registered under a fixed int key.
                        b2.g_2 content = b2.h_2.e(1801346678, composer,
                                new dialog.DialogContentLambda(flag, onDismiss, 0));
                        // A new CallbackLambda wrapping onDismiss is built and stored with i0 only
                        // when f returns true for onDismiss or L yields r1.k_2.a. Otherwise the
                        // value L returned is reused as the close action.
                        boolean callbackChanged = composerImpl.f(onDismiss);
                        Object remembered = composerImpl.L();
                        if (callbackChanged || remembered == r1.k_2.a) {
                            remembered = new CallbackLambda(onDismiss, 12);
                            composerImpl.i0(remembered);
                        }
                        // TopBar receives the mapped title, the close icon and the cached
                        // callback; the trailing ints are fixed constants passed unchanged.
                        toolbar.TopBars.TopBar(title, null, null, R.drawable.ic_close, null, 0L, 0L, true, false, content,
                                (Function0) remembered, composer, 817889280, 0, 374);
                    } else {
                        composerImpl.R();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ContentItem item = (ContentItem) first;
                    ContentHandler handler = (ContentHandler) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    int changedFlags = (Integer) arg2;
                    boolean notSkippable = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    g0_2 composerImpl = (g0_2) composer;
                    if (composerImpl.O(forceFlag, notSkippable)) {
                        // content is only shown while the flag is off
                        if (!flag) {
                            // Each branch calls X with its own key before the shared p(false) call
                            // below, so the two calls stay paired on either path.
                            composerImpl.X(1849460733);
                            contentui.ContentComposables.ContentView(item, handler, composer, 0);
                        } else {
                            composerImpl.X(1844681773);
                        }
                        composerImpl.p(false);
                    } else {
                        composerImpl.R();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // This body runs outside composition: arg1 is a name and arg2 its values, and
                    // both are forwarded with flag, builder and predicate.
                    StringValuesBuilder builder = (StringValuesBuilder) first;
                    nf0.n predicate = (nf0.n) this.second;
                    String name = (String) arg1;
                    List values = (List) arg2;
                    // The result of StringValuesKt.a is returned as is rather than Unit.
                    return StringValuesKt.a(flag, builder, predicate, name, values);
                }
            case 6:
                {
                    t1_2 colors = (t1_2) first;
                    b2.g_2 content = (b2.g_2) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    int changedFlags = (Integer) arg2;
                    boolean notSkippable = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    g0_2 composerImpl = (g0_2) composer;
                    if (composerImpl.O(forceFlag, notSkippable)) {
                        // The same X key and p(false) pair is called before and after the provider
                        // call, with nothing between the calls of either pair.
                        composerImpl.X(-884880183);
                        composerImpl.p(false);
                        r1.t_2 local = p0_2.a;
                        // A true flag takes colors.a and a false flag takes colors.d. The chosen
                        // long is wrapped in p2.s_2 and provided through p0_2.a around the
                        // content.
                        long color = flag ? colors.a : colors.d;
                        r1.f_2.a(local.a(new p2.s_2(color)), b2.h_2.e(-893579015, composer, new k0_2(content, 2)),
                                composer, 56);
                        composerImpl.X(-884880183);
                        composerImpl.p(false);
                    } else {
                        composerImpl.R();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Function0 onClick = (Function0) first;
                    String text = (String) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    int changedFlags = (Integer) arg2;
                    boolean notSkippable = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    g0_2 composerImpl = (g0_2) composer;
                    if (composerImpl.O(forceFlag, notSkippable)) {
                        // Builds the button modifier from i2.p_2.a with 32 passed to j2_2.l and
                        // the B field of the composer's m0_2.a value. The label lambda captures
                        // text and flag.
                        m1.s_2.h(onClick, f0.o.f(j2_2.l(i2.p_2.a, 32), 1, ((l0_2) composerImpl.j(m0_2.a)).B, t0.g_2.a),
                                false, null, null, b2.h_2.e(509851839, composer, new io.ktor.client.plugins.g_2(text, flag)),
                                composer, 1572864, 60);
                    } else {
                        composerImpl.R();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    List items = (List) first;
                    Function1 onSelect = (Function1) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    // Fixed changed value of 1; the list, flag and selection callback go straight
                    // to SelectionList.
                    int changed = r1.f_2.G(1);
                    selection.SelectionComposables.SelectionList(items, flag, onSelect, composer, changed);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    i2.s_2 modifier = (i2.s_2) first;
                    String text = (String) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    int changed = r1.f_2.G(1);
                    labels.LabelComposables.Label(modifier, flag, text, composer, changed);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    options.OptionSet optionSet = (options.OptionSet) first;
                    Function1 onSelect = (Function1) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    int changed = r1.f_2.G(1);
                    optionsui.OptionComposables.OptionSelector(flag, optionSet, onSelect, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    session.SessionItem item = (session.SessionItem) first;
                    Function0 onClick = (Function0) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    // The default uses a fixed changed value of 65 and passes flag first, ahead of
                    // the item and callback.
                    int changed = r1.f_2.G(65);
                    sessionui.SessionComposables.SessionRow(flag, item, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
