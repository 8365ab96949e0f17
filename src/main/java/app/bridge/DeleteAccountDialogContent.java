/*
 * Composable lambda holding one Function0 and a kind. Kind 0 draws a column with a title, a
 * message and a button about deleting an account that still has active subscriptions, and hands
 * the stored function to the button. Kind 1 passes the same function to the WelroLix banner, kind
 * 2 to the promo card, and any other kind to the access content composable. Every kind returns
 * Unit.
 */
package app.bridge;

import com.fennovex.officialmotogp.R;

import app.access.AccessComposables;
import app.banners.WelroLixComposables;
import app.promo.PromoComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l0.s0_2;

import app.coroutine3.m0_2;

import r1.g0_2;
import r1.i1;

import s30.t1_2;

public final class DeleteAccountDialogContent
implements nf0.n {
    public final int kind;
    public final Function0 onConfirm;

    public DeleteAccountDialogContent(Function0 function0) {
        this.kind = 0;
        this.onConfirm = function0;
    }

    /**
     * The middle int is ignored and the last becomes the kind: 0 gives the dialog column, 1 the
     * banner, 2 the promo card, and anything else the access content.
     */
    public DeleteAccountDialogContent(Function0 function0, int n, int n2) {
        this.kind = n2;
        this.onConfirm = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Function0 onConfirm = this.onConfirm;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                r1.l_2 composer = (r1.l_2)object;
                int changed = (Integer)object2;
                // Drawing is skipped only when the low two bits of changed equal 2, for example
                // when changed is 6.
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                g0_2 composerImpl = (g0_2)composer;
                if (composerImpl.O(forceFlag, shouldRender)) {
                    // The same 24 is passed to both padding helpers, and 16 goes to the column
                    // arrangement.
                    float padding = 24;
                    i2.s_2 modifier = l0.f_2.F(l0.f_2.D(i2.p_2.a, padding, 0.0F, 2), 0.0F, padding, 0.0F, padding, 5);
                    l0.x_2 columnPolicy = l0.w_2.a(l0.k_2.g(16), i2.d_2.L, composer, 6);
                    int compoundKey = Long.hashCode(composerImpl.T);
                    i1 localMap = composerImpl.l();
                    i2.s_2 materializedModifier = i2.a_2.c(modifier, composer);
                    i3.h_2.u.getClass();
                    i3.f_2 nodeFactory = i3.g_2.b;
                    // Paired with composerImpl.p(true) at the end of this branch; the text and
                    // button calls sit between the two.
                    composerImpl.b0();
                    // When S is set, the node is created from nodeFactory; otherwise l0 is called
                    // instead.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.l0();
                    }
                    // Hands the column policy, local map, compound key and materialized modifier
                    // to the composer through the i3.g_2 setters.
                    r1.f_2.E(columnPolicy, i3.g_2.f, composer);
                    r1.f_2.E(localMap, i3.g_2.e, composer);
                    r1.f_2.v(composer, compoundKey, i3.g_2.g);
                    r1.f_2.A(composer, i3.g_2.h);
                    r1.f_2.E(materializedModifier, i3.g_2.d, composer);
                    // Title and message text come from string resources resolved through the
                    // composer, and are drawn with TextStyles.titleStyle and
                    // TextStyles.subtitleStyle.
                    String title = fh0.b_2.U(R.string.profile_delete_account_active_subscriptions_title, composer);
                    float unusedDimension = m1.a_2.a;
                    t1_2.c(title, null, m0_2.d(p1.r_2.e, composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.titleStyle,
                            false, composer, 0, 1572864, 196602);
                    t1_2.c(fh0.b_2.U(R.string.profile_delete_account_active_subscriptions_message, composer), null,
                            m0_2.d(p1.r_2.g, composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.subtitleStyle, false,
                            composer, 0, 1572864, 196602);
                    i2.i_2 alignment = i2.d_2.N;
                    // The button is aligned with i2.d_2.N, gets onConfirm as its first argument
                    // and draws ProfileComposables.buttonContent.
                    s0_2 alignModifier = new s0_2(alignment);
                    b2.g_2 buttonContent = ProfileComposables.buttonContent;
                    m1.s_2.m(this.onConfirm, alignModifier, false, null, null, null, buttonContent, composer, 805306368, 508);
                    composerImpl.p(true);
                } else {
                    composerImpl.R();
                }
                return unit;
            }
            case 1: {
                r1.l_2 composer = (r1.l_2)object;
                ((Integer)object2).getClass();
                // Calling getClass on the Integer throws if it is null; otherwise its value is
                // unused, and G(1) is passed as the changed value instead.
                WelroLixComposables.WelroLixBanner(onConfirm, composer, r1.f_2.G(1));
                return unit;
            }
            case 2: {
                r1.l_2 composer = (r1.l_2)object;
                ((Integer)object2).getClass();
                PromoComposables.PromoCard(onConfirm, composer, r1.f_2.G(1));
                return unit;
            }
            default: {
                r1.l_2 composer = (r1.l_2)object;
                ((Integer)object2).getClass();
                AccessComposables.AccessContent(onConfirm, composer, r1.f_2.G(1));
                return unit;
            }
        }
    }
}
