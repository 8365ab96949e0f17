/*
 * Adapts one two-argument function shape to several small UI bodies. classId is fixed at
 * construction and picks the branch that invoke runs, and title is the only stored data. Cases 0,
 * 1, 3 and 4 forward title to one composable with flags from r1.f_2.G(1). Case 2 hands title and
 * both arguments to another function and returns its result. Cases 5 and 6 build a layout node
 * that holds either a network image or a q_2.a box, plus a badged icon. Any other id shows title
 * through q5_2.c.
 */
package app.compose;

import com.fennovex.officialmotogp.R;

import app.content.TextContentKt;
import app.image.NetworkImageKt;
import app.label.StyledLabelKt;
import app.placeholder.ColorPlaceholder;
import app.text.ShowTextComposableKt;
import app.theme2.ThemeColors;
import app.ui.broadcast.BroadcastComposables;
import app.ui.compose2.BadgeAlignment;
import app.ui.compose2.BadgeLayout;
import app.ui.compose2.IconOnlyItem;

import app.dispatch5.o;

import app.layout.r0_2;

import i2.k_2;
import i2.p_2;
import i2.s_2;

import app.workflow.x1_2;

import kotlin.Unit;

import l0.q_2;
import l0.u_2;

import app.coroutine3.q5_2;

import app.functions.n;

import p2.y_2;

import r1.g0_2;
import r1.i1;
import r1.l_2;

public final class ComposableContentLambda implements n {
    // Selects which merged lambda body runs.
    public final int classId;
    /**
     * Every branch reads it; cases 5 and 6 pass it to NetworkImage as its first argument.
     */
    public final String title;

    public ComposableContentLambda(String str, int i) {
        this.classId = i;
        this.title = str;
    }

    /**
     * The middle int is not kept; only the last one becomes classId, so (t, 9, 5) builds the
     * case-5 body.
     */
    public ComposableContentLambda(String str, int i, int i2) {
        this.classId = i2;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                l_2 composer2 = (l_2) obj;
                ((Number) obj2).intValue();
                int changedFlags = r1.f_2.G(1);
                StyledLabelKt.StyledLabel(this.title, composer2, changedFlags);
                return Unit.INSTANCE;
            case 1:
                l_2 composer3 = (l_2) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = r1.f_2.G(1);
                ShowTextComposableKt.ShowTextComposable(this.title, composer3, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                // This is the one branch whose arguments are not a composer and flags, and whose
                // return value comes from the callee rather than being Unit.
                return com.onesignal.internal.a_2.a(this.title, (q90.a_2) obj, (u90.a_2) obj2);
            case 3:
                l_2 composer4 = (l_2) obj;
                ((Number) obj2).intValue();
                int changedFlags3 = r1.f_2.G(1);
                TextContentKt.TextContent(this.title, composer4, changedFlags3);
                return Unit.INSTANCE;
            case 4:
                l_2 composer5 = (l_2) obj;
                ((Number) obj2).intValue();
                int changedFlags4 = r1.f_2.G(1);
                BroadcastComposables.BroadcastLabel(this.title, composer5, changedFlags4);
                return Unit.INSTANCE;
            case 5: {
                l_2 composer6 = (l_2) obj;
                int changed = (Integer) obj2;
                // The low two bits drive the test: changed = 2 gives shouldCompose false and
                // changedBit 0, while changed = 3 gives true and 1. When O returns false, only R
                // is called and nothing below runs.
                boolean shouldCompose = (changed & 3) != 2;
                int changedBit = changed & 1;
                g0_2 composerImpl = (g0_2) composer6;
                if (composerImpl.O(changedBit, shouldCompose)) {
                    r0_2 measurePolicy = q_2.d(i2.d_2.a, false);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    i1 localMap = composerImpl.l();
                    p_2 modifier = p_2.a;
                    s_2 materializedModifier = i2.a_2.c(modifier, composer6);
                    i3.h_2.u.getClass();
                    i3.f_2 nodeFactory = i3.g_2.b;
                    // b0 runs first. Then, when the composer's S flag is set, the node factory
                    // goes to k; otherwise l0 is called. Only after that are the measure policy,
                    // local map, key hash and modifier applied through r1.f_2.
                    composerImpl.b0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.l0();
                    }
                    r1.f_2.E(measurePolicy, i3.g_2.f, composer6);
                    r1.f_2.E(localMap, i3.g_2.e, composer6);
                    r1.f_2.v(composer6, compositeKeyHash, i3.g_2.g);
                    r1.f_2.A(composer6, i3.g_2.h);
                    r1.f_2.E(materializedModifier, i3.g_2.d, composer6);
                    // When the Boolean read through j(x1_2.a) is true, a q_2.a box on the same
                    // modifier chain replaces the network image and title goes unused. Each branch
                    // opens with X and its own int and ends with p(false).
                    if ((Boolean) composerImpl.j(x1_2.a)) {
                        composerImpl.X(1441461256);
                        q_2.a(o.e(l0.f_2.j(modifier, 1.7777778F, false), p2.s_2.c, y_2.b), composer6, 6);
                        composerImpl.p(false);
                    } else {
                        composerImpl.X(1441703087);
                        s_2 imageModifier = l0.f_2.j(modifier, 1.7777778F, false);
                        ColorPlaceholder placeholder = new ColorPlaceholder(ThemeColors.placeholderColor);
                        NetworkImageKt.NetworkImage(this.title, imageModifier, placeholder, null, null, null, false, false,
                                false, null, null, 0.0F, null, null, null, null, composer6, 48, 0, 1048568);
                        composerImpl.p(false);
                    }
                    k_2 alignment = i2.d_2.F;
                    s_2 badgeModifier = u_2.a.a(modifier, alignment);
                    BadgeAlignment badgeAlignment = BadgeAlignment.TopEnd;
                    // The stopwatch drawable is badged at TopEnd inside a modifier aligned to
                    // i2.d_2.F, with 24 and the l0.f_2.f value as extra arguments.
                    BadgeLayout.BadgedIcon(new IconOnlyItem(R.drawable.ic_stopwatch), badgeModifier, 24, null, null,
                            badgeAlignment, l0.f_2.f(4, 0.0F, 22, 0.0F, 10), null, false, composer6, 102433152, 664);
                    // This call ends the sequence begun by b0; the image and the badge are emitted
                    // between the two.
                    composerImpl.p(true);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            // Same layout as case 5, differing only in the play drawable, 0.0F in place of 24,
            // null in place of the l0.f_2.f value, other X keys and other trailing ints.
            case 6: {
                l_2 composer7 = (l_2) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int changedBit = changed & 1;
                g0_2 composerImpl = (g0_2) composer7;
                if (composerImpl.O(changedBit, shouldCompose)) {
                    r0_2 measurePolicy = q_2.d(i2.d_2.a, false);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    i1 localMap = composerImpl.l();
                    p_2 modifier = p_2.a;
                    s_2 materializedModifier = i2.a_2.c(modifier, composer7);
                    i3.h_2.u.getClass();
                    i3.f_2 nodeFactory = i3.g_2.b;
                    composerImpl.b0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.l0();
                    }
                    r1.f_2.E(measurePolicy, i3.g_2.f, composer7);
                    r1.f_2.E(localMap, i3.g_2.e, composer7);
                    r1.f_2.v(composer7, compositeKeyHash, i3.g_2.g);
                    r1.f_2.A(composer7, i3.g_2.h);
                    r1.f_2.E(materializedModifier, i3.g_2.d, composer7);
                    if ((Boolean) composerImpl.j(x1_2.a)) {
                        composerImpl.X(-2038163653);
                        q_2.a(o.e(l0.f_2.j(modifier, 1.7777778F, false), p2.s_2.c, y_2.b), composer7, 6);
                        composerImpl.p(false);
                    } else {
                        composerImpl.X(-2037921822);
                        s_2 imageModifier = l0.f_2.j(modifier, 1.7777778F, false);
                        ColorPlaceholder placeholder = new ColorPlaceholder(ThemeColors.placeholderColor);
                        NetworkImageKt.NetworkImage(this.title, imageModifier, placeholder, null, null, null, false, false,
                                false, null, null, 0.0F, null, null, null, null, composer7, 48, 0, 1048568);
                        composerImpl.p(false);
                    }
                    k_2 alignment = i2.d_2.F;
                    s_2 badgeModifier = u_2.a.a(modifier, alignment);
                    BadgeAlignment badgeAlignment = BadgeAlignment.TopEnd;
                    BadgeLayout.BadgedIcon(new IconOnlyItem(R.drawable.ic_play), badgeModifier, 0.0F, null, null,
                            badgeAlignment, null, null, false, composer7, 196608, 988);
                    composerImpl.p(true);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            default:
                l_2 composer8 = (l_2) obj;
                int changed8 = (Integer) obj2;
                g0_2 composerImpl8 = (g0_2) composer8;
                // Same low-two-bit test as cases 5 and 6: when O returns false, R is called and
                // q5_2.c is skipped.
                if (!composerImpl8.O(changed8 & 1, (changed8 & 3) != 2)) {
                    composerImpl8.R();
                    return Unit.INSTANCE;
                }
                q5_2.c(this.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 262142);
                return Unit.INSTANCE;
        }
    }
}
