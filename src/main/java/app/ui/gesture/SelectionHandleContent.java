/*
 * Holds two composable bodies selected by variant. Variant 0 takes a packed size, a flag, a
 * modifier and a center provider. It emits either a row sized to that size with an action button
 * inside, or just the button on the given modifier when the size is the unspecified marker. Both
 * branches remember a center check keyed on the provider. Variant 1 takes a cache store and a
 * callback and forwards them to the countdown timer with fixed flags.
 */
package app.ui.gesture;

import app.countdown.CountdownUnit;
import app.functions.BinaryInvokable;
import app.lambdas.CacheStore;
import app.layout.row.LayoutComposables;
import app.layout.row.RowAlignmentScope;
import app.layout.row.RowArrangement;
import app.layout.row.RowMeasurePolicies;
import app.layout.row.SizeModifiers;
import app.node.ComposeNodeFactory;
import app.node.ComposeNodeProperties;
import app.node.ComposeUiHolder;
import app.runtime.ComposeNodeState;
import app.runtime.ComposeSupport;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerScope;
import app.runtime.ComposerScopeImpl;
import app.runtime.EmptyValue;
import app.ui.AlignmentKey;
import app.ui.ComposeTextDefaults;
import app.ui.Modifier2;
import app.ui.ModifierNodeFactory;
import app.ui.compose2.CountdownComposables;
import app.units.PackedFloats;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import utils.BaseHelper;

public final class SelectionHandleContent implements BinaryInvokable {
    public final int variant;
    public final long $color;
    public final boolean $enabled;
    public final Object $modifier;
    public final Object $onClick;

    /**
     * This is the variant 1 constructor. The cache store and callback share the generic Object
     * slots that variant 0 uses for its modifier and provider.
     */
    public SelectionHandleContent(long j, boolean z, CacheStore cacheStore, Function0 function0, int i) {
        this.variant = 1;
        CountdownUnit[] units = CountdownUnit.$VALUES;
        this.$color = j;
        this.$enabled = z;
        this.$modifier = cacheStore;
        this.$onClick = function0;
    }

    /**
     * This is the variant 0 constructor. $color holds a packed size, and $enabled chooses the row
     * arrangement and is passed to the button.
     */
    public SelectionHandleContent(long j, boolean z, Modifier2 modifier2, CenterProvider centerProvider) {
        this.variant = 0;
        this.$color = j;
        this.$enabled = z;
        this.$modifier = modifier2;
        this.$onClick = centerProvider;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object onClick = this.$onClick;
        Object modifierValue = this.$modifier;
        switch (variant) {
            case 0:
                {
                    Modifier2 modifier2 = (Modifier2) modifierValue;
                    CenterProvider centerProvider = (CenterProvider) onClick;
                    ComposerScope composer = (ComposerScope) p1;
                    int intValue = (Integer) p2;
                    // When the low two bits are exactly 2, nothing has changed; for example, 2
                    // skips, while 0 or 3 run the body.
                    boolean changed = (intValue & 3) != 2;
                    int force = intValue & 1;
                    ComposerScopeImpl composerImpl = (ComposerScopeImpl) composer;
                    if (composerImpl.shouldExecute(force, changed)) {
                        long j = this.$color;
                        boolean z = this.$enabled;
                        EmptyValue empty = ComposerEmpty.EMPTY;
                        // 9205357640488583168L is the unspecified size marker
                        if (j != 9205357640488583168L) {
                            // Each branch uses its own replace-group key, so the composer never
                            // reuses one branch's slots for the other.
                            composerImpl.startReplaceGroup(3458246);
                            // Enabled uses START as the horizontal arrangement; disabled uses TOP.
                            RowArrangement horizontal = z ? LayoutComposables.START : LayoutComposables.TOP;
                            // The packed size's first float (high half) and second float (low
                            // half) become the first two size bounds on the caller's modifier.
                            Modifier2 sizedModifier = SizeModifiers.sizeIn(modifier2, PackedFloats.getFirst(j), PackedFloats.getSecond(j), 0.0F, 0.0F, 12);
                            RowAlignmentScope measurePolicy = RowMeasurePolicies.rowMeasurePolicy(horizontal, AlignmentKey.CENTER_VERTICALLY, composer, 0);
                            // The compound key hash identifies this position in the composition
                            // and is written onto the node.
                            int compoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                            ComposeNodeState currentNodeState = composerImpl.currentNodeState();
                            Modifier2 materialize = ModifierNodeFactory.materialize(sizedModifier, composer);
                            ComposeUiHolder.CONSTRUCTOR.getClass();
                            ComposeNodeFactory composeNodeFactory = ComposeNodeProperties.CONSTRUCTOR;
                            // A reusable node is created on first insertion and reused on later
                            // passes, before its properties are written.
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(composeNodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            // Five node properties are written in turn: measure policy, local map,
                            // composite key, block and modifier.
                            ComposeSupport.set(measurePolicy, ComposeNodeProperties.SET_MEASURE_POLICY, composer);
                            ComposeSupport.set(currentNodeState, ComposeNodeProperties.SET_LOCAL_MAP, composer);
                            ComposeSupport.setInt(composer, compoundKeyHash, ComposeNodeProperties.SET_COMPOSITE_KEY);
                            ComposeSupport.setBlock(composer, ComposeNodeProperties.SET_BLOCK);
                            ComposeSupport.set(materialize, ComposeNodeProperties.SET_MODIFIER, composer);
                            // The check is rebuilt only when the provider instance changes or
                            // nothing is remembered yet, so recompositions keep the same lambda.
                            boolean instanceChanged = composerImpl.changedInstance(centerProvider);
                            Object obj = composerImpl.rememberedValue();
                            if (instanceChanged || obj == empty) {
                                obj = new SpecifiedSizeCheck(centerProvider, 0);
                                composerImpl.updateRememberedValue(obj);
                            }
                            Function0 function0 = (Function0) obj;
                            // The button gets NONE as its modifier because the row already carries
                            // the sized modifier.
                            BaseHelper.ActionButton(6, ComposeTextDefaults.NONE, function0, composer, z);
                            // Closes the node group and then the replace group opened above, in
                            // reverse order of opening.
                            composerImpl.endGroup(true);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(4389176);
                            boolean instanceChanged = composerImpl.changedInstance(centerProvider);
                            Object rememberedValue = composerImpl.rememberedValue();
                            if (instanceChanged || rememberedValue == empty) {
                                // Check variant 1 runs the same masked test as variant 0.
                                rememberedValue = new SpecifiedSizeCheck(centerProvider, 1);
                                composerImpl.updateRememberedValue(rememberedValue);
                            }
                            // Without a size, no row is emitted and the caller's modifier goes
                            // straight to the button.
                            BaseHelper.ActionButton(0, modifier2, (Function0) rememberedValue, composer, z);
                            composerImpl.endGroup(false);
                        }
                    } else {
                        // Skipping keeps the previous output when the inputs are unchanged.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    CountdownUnit[] units = CountdownUnit.$VALUES;
                    CacheStore cacheStore = (CacheStore) modifierValue;
                    Function0 function0 = (Function0) onClick;
                    ComposerScope composer = (ComposerScope) p1;
                    ((Number) p2).intValue();
                    // These flags are fixed and do not come from the incoming int.
                    int flags = ComposeSupport.updateChangedFlags(3121);
                    CountdownComposables.CountdownTimer(this.$color, this.$enabled, cacheStore, function0, composer, flags);
                    return unit;
                }
        }
    }
}
