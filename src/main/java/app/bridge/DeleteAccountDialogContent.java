package app.bridge;

import com.fennovex.officialmotogp.R;

import app.access.AccessComposables;
import app.banners.WelroLixComposables;
import app.promo.PromoComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import composejava.ComposeJava;



import s30.t1_2;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Two-argument body selected by kind. 0 draws the active-subscriptions delete-account content, 1
 * the live timing banner, 2 the promo card, and any other value the access content. Each one
 * receives onConfirm.
 */
public final class DeleteAccountDialogContent
implements nf0.n {
    public final int kind;
    public final Function0 onConfirm;

    /**
     * The single-argument form always selects kind 0.
     */
    public DeleteAccountDialogContent(Function0 function0) {
        this.kind = 0;
        this.onConfirm = function0;
    }

    /**
     * The middle int is ignored. Only the last argument chooses the kind.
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
                Composer composer = (Composer)object;
                int changed = (Integer)object2;
                // shouldRender is false only when the low two bits of changed equal 2. For
                // example, 6 & 3 is 2, so it is false, while 7 & 3 is 3, so it is true.
                boolean shouldRender = (changed & 3) != 2;
                // forceFlag is bit 0 of changed and is passed to O together with shouldRender.
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer)composer;
                if ((shouldRender || !composerImpl.getSkipping())) {
                    float padding = 24;
                    Modifier modifier = ComposeJava.paddingDefault(ComposeJava.paddingDefault(Modifier.Companion, padding, 0.0F, 2), 0.0F, padding, 0.0F, padding, 5);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeJava.spacedBy(16), Alignment.Companion.getStart(), composer, 6);
                    int compoundKey = composerImpl.getCompoundKeyHash();
                    i1 localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materialize(composer, modifier);
                    i3.h_2.u.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeJava.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJava.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJava.set(composer, compoundKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJava.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // The title and message text come from string resources resolved through the
                    // composer, not from the constructor.
                    String title = StringResources_androidKt.stringResource(R.string.profile_delete_account_active_subscriptions_title, composer, 0);
                    float unusedDimension = m1.a_2.a;
                    t1_2.c(title, null, ColorSchemeKt.d(p1.r_2.e, composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.titleStyle,
                            false, composer, 0, 1572864, 196602);
                    t1_2.c(StringResources_androidKt.stringResource(R.string.profile_delete_account_active_subscriptions_message, composer, 0), null,
                            ColorSchemeKt.d(p1.r_2.g, composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.subtitleStyle, false,
                            composer, 0, 1572864, 196602);
                    Alignment.Horizontal alignment = Alignment.Companion.getEnd();
                    Modifier alignModifier = new Modifier(alignment);
                    ComposableLambda buttonContent = ProfileComposables.buttonContent;
                    // onConfirm is attached to the button here. Kinds 1 to 3 hand the same
                    // Function0 to their composables.
                    ComposeJava.TextButton(this.onConfirm, alignModifier, false, null, null, null, buttonContent, 508, composer, 0);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                // Kinds 1 to 3 ignore the incoming changed value and pass G(1) instead.
                WelroLixComposables.WelroLixBanner(onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                PromoComposables.PromoCard(onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                AccessComposables.AccessContent(onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
