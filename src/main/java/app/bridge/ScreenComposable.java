package app.bridge;

import app.common.LocaleHelper;
import app.common.ModalContent;
import app.items.DisplayItem;
import app.state2.WelroLixViewModel;
import app.welrolix.VideoComposables;
import app.norrirel.PlayerSelection;
import app.content4.VideoRestriction;
import app.video.LiveVideoStateManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import composejava.ComposeJava;
import kotlin.jvm.functions.Function0;



import s30.t1_2;

import app.codec2.d0_2;
import kotlin.jvm.functions.Function2;

/**
 * Body with five shapes selected by kind. The four Object slots hold different types per kind, as
 * set by each constructor. invoke casts them back, so a slot must be read with the type that its
 * constructor stored.
 */
public final class ScreenComposable
implements Function2 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final boolean showCountdown;

    /**
     * Kind 3 stores modifier, text, secondary text and item in order. The trailing int is ignored.
     */
    public ScreenComposable(Modifier modifier, String text, String secondaryText, DisplayItem item, boolean flag, int n) {
        this.kind = 3;
        this.first = modifier;
        this.second = text;
        this.third = secondaryText;
        this.fourth = item;
        this.showCountdown = flag;
    }

    /**
     * Kind 2 puts the callback in third and the restriction in fourth, which is the reverse of
     * their parameter order.
     */
    public ScreenComposable(Modifier modifier, PlayerSelection selection, VideoRestriction restriction, boolean flag, Function1 callback, int n) {
        this.kind = 2;
        this.first = modifier;
        this.second = selection;
        this.fourth = restriction;
        this.showCountdown = flag;
        this.third = callback;
    }

    /**
     * Kind 4 puts the state manager in first and the modifier in second, unlike the other
     * constructors that store a modifier in first.
     */
    public ScreenComposable(LiveVideoStateManager stateManager, boolean flag, Function1 callback, Modifier modifier, WelroLixViewModel viewModel, int n) {
        this.kind = 4;
        this.first = stateManager;
        this.showCountdown = flag;
        this.third = callback;
        this.second = modifier;
        this.fourth = viewModel;
    }

    /**
     * Kind 1 stores padding in first and text in second. Here the flag decides whether the text is
     * reformatted for the current locale.
     */
    public ScreenComposable(boolean flag, String text, PaddingValues padding, ComposableLambda content, PaddingValues contentPadding) {
        this.kind = 1;
        this.showCountdown = flag;
        this.second = text;
        this.first = padding;
        this.third = content;
        this.fourth = contentPadding;
    }

    /**
     * Kind 0 keeps the options array in fourth and the state in first.
     */
    public ScreenComposable(boolean flag, MutableState state, Function1 callback, String text, String[] options, int n) {
        this.kind = 0;
        this.showCountdown = flag;
        this.first = state;
        this.third = callback;
        this.second = text;
        this.fourth = options;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                MutableState state = (MutableState)this.first;
                Function1 callback = (Function1)this.third;
                String text = (String)this.second;
                String[] options = (String[])this.fourth;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                // Kinds 0, 2, 3 and 4 ignore the incoming changed value and pass fixed values
                // through G: 49, 1, 1 and 9.
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                ProfileComposables.OptionPicker(this.showCountdown, state, callback, text, options, composer, changed);
                break;
            }
            case 1: {
                String text = (String)this.second;
                PaddingValues padding = (PaddingValues)this.first;
                ComposableLambda content = (ComposableLambda)this.third;
                PaddingValues contentPadding = (PaddingValues)this.fourth;
                Composer composer = (Composer)object;
                int changed = (Integer)object2;
                // shouldRender is false only when the low two bits of changed equal 2. For
                // example, 2 gives false and 3 gives true.
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer)composer;
                if ((shouldRender || !composerImpl.getSkipping())) {
                    Modifier.Companion baseModifier = Modifier.Companion;
                    Modifier modifier = SizeKt.fillMaxWidth(baseModifier, 1.0F);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int compoundKey = composerImpl.getCompoundKeyHash();
                    i1 localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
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
                    // Only the flagged branch rewrites text with d0_2.j and the current locale.
                    // Each branch passes its own constant to X, and both continue to p(false).
                    if (this.showCountdown) {
                        composerImpl.startReplaceGroup(960693940);
                        text = d0_2.j(text, LocaleHelper.currentLocale(composer));
                    } else {
                        composerImpl.startReplaceGroup(960694880);
                    }
                    composerImpl.endReplaceGroup();
                    ComposeJava.Text(text, PaddingKt.padding(SizeKt.fillMaxWidth(baseModifier, 1.0F), padding), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, 262140, composer, 0, 0);
                    // content runs after the text inside the same node, receiving contentPadding
                    // and 0 as its changed value.
                    content.invoke(contentPadding, composer, Integer.valueOf(0));
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                // This kind returns directly, while the others break to the shared return. Both
                // paths yield Unit.
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier)this.first;
                PlayerSelection selection = (PlayerSelection)this.second;
                VideoRestriction restriction = (VideoRestriction)this.fourth;
                Function1 callback = (Function1)this.third;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ModalContent.TimePassPlayerContent(modifier, selection, restriction, this.showCountdown, callback, composer, changed);
                break;
            }
            case 3: {
                Modifier modifier = (Modifier)this.first;
                String text = (String)this.second;
                String secondaryText = (String)this.third;
                DisplayItem item = (DisplayItem)this.fourth;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                t1_2.e(modifier, text, secondaryText, item, this.showCountdown, composer, changed);
                break;
            }
            // The default covers kind 4 and any unexpected kind value.
            default: {
                LiveVideoStateManager stateManager = (LiveVideoStateManager)this.first;
                Function1 callback = (Function1)this.third;
                Modifier modifier = (Modifier)this.second;
                WelroLixViewModel viewModel = (WelroLixViewModel)this.fourth;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(9);
                VideoComposables.LiveVideoStatePauseContent(stateManager, this.showCountdown, callback, modifier, viewModel, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
