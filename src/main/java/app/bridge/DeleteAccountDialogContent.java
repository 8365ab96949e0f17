package app.bridge;

import com.fennovex.officialmotogp.R;

import app.access.AccessComposables;
import app.banners.WelroLixComposables;
import app.promo.PromoComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l0.s0_2;

import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import composejava.ComposeJava;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument body selected by kind. 0 draws the active-subscriptions delete-account content, 1
 * the live timing banner, 2 the promo card, and any other value the access content. Each one
 * receives onConfirm.
 */
public final class DeleteAccountDialogContent
implements Function2 {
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
                // forceFlag is bit 0 of changed and is passed to shouldExecute together with shouldRender.
                int forceFlag = changed & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                    float padding = 24;
                    Modifier modifier = ComposeJava.paddingDefault(ComposeJava.paddingDefault(Modifier.Companion, padding, 0.0F, 2), 0.0F, padding, 0.0F, padding, 5);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeJava.spacedBy(16), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                    int compoundKey = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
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
                    ComposeJava.Text(title, null, ColorSchemeKt.getValue(p1.r_2.e, composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.titleStyle,
                            16378, composer, 0, 0);
                    ComposeJava.Text(StringResources_androidKt.stringResource(R.string.profile_delete_account_active_subscriptions_message, composer, 0), null,
                            ColorSchemeKt.getValue(p1.r_2.g, composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.subtitleStyle, 16378,
                            composer, 0, 0);
                    androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getEnd();
                    s0_2 alignModifier = new s0_2(alignment);
                    ComposableLambda buttonContent = ProfileComposables.buttonContent;
                    // onConfirm is attached to the button here. Kinds 1 to 3 hand the same
                    // Function0 to their composables.
                    ComposeJava.TextButton(this.onConfirm, alignModifier, false, null, null, null, (kotlin.jvm.functions.Function3) buttonContent, 508, composer, 0);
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
                WelroLixComposables.WelroLixBanner(onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                PromoComposables.PromoCard(onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                AccessComposables.AccessContent(onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
