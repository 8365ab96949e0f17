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

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import app.workflow.x1_2;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxKt;
import l0.u_2;

import composejava.ComposeJava;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Two-argument composable body where classId picks the branch and title is the only captured value
 * each branch uses.
 */
public final class ComposableContentLambda implements Function2 {
    // Selects which merged lambda body runs.
    public final int classId;
    public final String title;

    public ComposableContentLambda(String str, int i) {
        this.classId = i;
        this.title = str;
    }

    /**
     * The first int is ignored; only the last one becomes classId.
     */
    public ComposableContentLambda(String str, int i, int i2) {
        this.classId = i2;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // obj2 is unboxed only to check its type; the flags passed on always come from
                // G(1).
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                StyledLabelKt.StyledLabel(this.title, composer2, changedFlags);
                return Unit.a;
            case 1:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ShowTextComposableKt.ShowTextComposable(this.title, composer3, changedFlags2);
                return Unit.a;
            case 2:
                // Takes different argument types and returns the result of a_2.a rather than Unit.
                return com.onesignal.internal.a_2.a(this.title, (q90.a_2) obj, (u90.a_2) obj2);
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TextContentKt.TextContent(this.title, composer4, changedFlags3);
                return Unit.a;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                BroadcastComposables.BroadcastLabel(this.title, composer5, changedFlags4);
                return Unit.a;
            case 5: {
                Composer composer6 = (Composer) obj;
                int changed = (Integer) obj2;
                // Work runs only when O approves, e.g. changed 2 gives low bits equal to 2 so
                // shouldCompose is false, while changed 3 gives true.
                boolean shouldCompose = (changed & 3) != 2;
                int changedBit = changed & 1;
                Composer composerImpl = composer6;
                if (shouldCompose || !composerImpl.getSkipping()) {
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int compositeKeyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer6, modifier);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Each b0 here is closed by the p(true) after the badge, so keep the pair
                    // matched when adding exits.
                    composerImpl.startReusableNode();
                    // S chooses between creating a node with nodeFactory and calling l0, and
                    // exactly one of them runs.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Node properties are written in this order: measure policy, locals, key hash,
                    // then modifier.
                    ComposeJava.set(composer6, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJava.set(composer6, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJava.set(composer6, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJava.set(composer6, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // When x1_2.a reads true, a plain box built from the same j arguments stands
                    // in for the network image.
                    if ((Boolean) composerImpl.consume(x1_2.a)) {
                        // Each branch opens with X and closes with p(false), and the two keys must
                        // stay distinct.
                        composerImpl.startReplaceGroup(1441461256);
                        // 1.7777778 equals 16 divided by 9, and both branches pass it to j
                        // unchanged.
                        BoxKt.Box(ComposeJava.background(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifier, 1.7777778F, false), ComposeJava.DarkGray, RectangleShapeKt.getRectangleShape()), composer6, 6);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1441703087);
                        Modifier imageModifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifier, 1.7777778F, false);
                        ColorPlaceholder placeholder = new ColorPlaceholder(ThemeColors.placeholderColor);
                        // title is passed as the first argument of NetworkImage.
                        NetworkImageKt.NetworkImage(this.title, imageModifier, placeholder, null, null, null, false, false,
                                false, null, null, 0.0F, null, null, null, null, composer6, 48, 0, 1048568);
                        composerImpl.endReplaceGroup();
                    }
                    Alignment alignment = Alignment.Companion.getBottomStart();
                    Modifier badgeModifier = u_2.a.a(modifier, alignment);
                    BadgeAlignment badgeAlignment = BadgeAlignment.TopEnd;
                    // Stopwatch badge at the top end, with size 24 and padding from f.
                    BadgeLayout.BadgedIcon(new IconOnlyItem(R.drawable.ic_stopwatch), badgeModifier, 24, null, null,
                            badgeAlignment, ComposeJava.PaddingValuesDefault(4, 0.0F, 22, 0.0F, 10), null, false, composer6, 102433152, 664);
                    composerImpl.endNode();
                } else {
                    // Runs when O returns false, and no node is started on this path.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int changedBit = changed & 1;
                Composer composerImpl = composer7;
                // Same layout as case 5, with its own group keys and a play badge.
                if (shouldCompose || !composerImpl.getSkipping()) {
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int compositeKeyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer7, modifier);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeJava.set(composer7, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJava.set(composer7, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJava.set(composer7, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJava.set(composer7, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    if ((Boolean) composerImpl.consume(x1_2.a)) {
                        composerImpl.startReplaceGroup(-2038163653);
                        BoxKt.Box(ComposeJava.background(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifier, 1.7777778F, false), ComposeJava.DarkGray, RectangleShapeKt.getRectangleShape()), composer7, 6);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-2037921822);
                        Modifier imageModifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifier, 1.7777778F, false);
                        ColorPlaceholder placeholder = new ColorPlaceholder(ThemeColors.placeholderColor);
                        NetworkImageKt.NetworkImage(this.title, imageModifier, placeholder, null, null, null, false, false,
                                false, null, null, 0.0F, null, null, null, null, composer7, 48, 0, 1048568);
                        composerImpl.endReplaceGroup();
                    }
                    Alignment alignment = Alignment.Companion.getBottomStart();
                    Modifier badgeModifier = u_2.a.a(modifier, alignment);
                    BadgeAlignment badgeAlignment = BadgeAlignment.TopEnd;
                    // Passes 0.0F and no padding, unlike the stopwatch badge.
                    BadgeLayout.BadgedIcon(new IconOnlyItem(R.drawable.ic_play), badgeModifier, 0.0F, null, null,
                            badgeAlignment, null, null, false, composer7, 196608, 988);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
            // Any other classId draws title through Text, checking O first as cases 5 and 6 do.
            default:
                Composer composer8 = (Composer) obj;
                int changed8 = (Integer) obj2;
                Composer composerImpl8 = composer8;
                if (!((changed8 & 3) != 2 || !composerImpl8.getSkipping())) {
                    composerImpl8.skipToGroupEnd();
                    return Unit.a;
                }
                ComposeJava.Text(this.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, 32766, composer8, 0, 0);
                return Unit.a;
        }
    }
}
