@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.composables

import androidx.compose.ui.graphics.graphicsLayer
import app.content4.ContentEntityHolder
import app.content4.StatusMessage
import app.ui.widgets.ScreenFilter
import com.fennovex.officialmotogp.sports_domain.usecase.AlphaAnimationEffect
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.semantics.semantics

/**
 * Composable lambdas whose body is selected by caseId.
 */
class ComposableLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseId: Int
) : Function3 {

    /**
     * This constructor always selects case 0. defaults is stored in second, which case 0 never
     * reads.
     */
    constructor(label: Function2, defaults: g0.e_2, content: Function3, onClick: Function0<*>) :
        this(label, defaults, content, onClick, 0)

    /**
     * The meaning of p1..p3 depends on caseId. Cases 0 to 2 take a receiver or content, the
     * composer and the $changed flags, and return Unit. The else case takes a modifier and the
     * composer, ignores p3 and returns a modifier.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            0 -> {
                val label = first as Function2
                val content = third as Function3
                val onClick = fourth as Function0<*>
                val scope = p1 as g0.c_2
                val `$composer` = p2 as Composer
                var `$changed` = p3 as Int
                // When the low flag bits (mask 6) for the first argument are unset, they are
                // filled with 4 if composerImpl.changed(scope) is true, else 2.
                if (`$changed` and 6 == 0) {
                    `$changed` = `$changed` or if ((`$composer` as Composer).changed(scope)) 4 else 2
                }
                val composerImpl = `$composer` as Composer
                // 0x13 masks bits 0, 1 and 4. O gets bit 0 separately. When O returns false, only
                // R() runs and nothing is emitted.
                if ((`$changed` and 0x13 != 18 || !composerImpl.skipping)) {
                    // The label is resolved on every run of the body, so the blank check sees the
                    // current text.
                    val text = label.invoke(`$composer`, 0) as String
                    if (text.isBlank()) {
                        k0.a_2.c("Label must not be blank")
                    }
                    // shl 9 and 0x1c00 move scope's flag bits 1..3 to bits 10..12, the slot of the
                    // callee's fourth argument, scope. For example, flag 4 becomes 0x800.
                    g0.b_2.a.invoke(Modifier, text, true, scope, content, onClick, `$composer`, `$changed` shl 9 and 0x1c00)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val selectedItem = first as m1.o4_2
                val item = second as m1.o4_2
                val itemSelector = third as m1.f1_2
                val description = fourth as String?
                val content = p1 as Function2
                val `$composer` = p2 as Composer
                var `$changed` = p3 as Int
                // Same flag fill as case 0, here for content.
                if (`$changed` and 6 == 0) {
                    `$changed` = `$changed` or if ((`$composer` as Composer).changedInstance(content)) 4 else 2
                }
                val composerImpl = `$composer` as Composer
                if ((`$changed` and 0x13 != 18 || !composerImpl.skipping)) {
                    val isSelected = selectedItem == item
                    val fadeSpec = tween<Float>(if (isSelected) 150 else 75, easing = LinearEasing)
                    val selectChanged = composerImpl.changed(selectedItem) or composerImpl.changedInstance(itemSelector)
                    var onSelectValue = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // Each cached value is rebuilt when its inputs change, or while its slot still
                    // holds the marker Composer.Empty. Otherwise the stored instance is reused.
                    if (selectChanged || onSelectValue === empty) {
                        onSelectValue = ge.p_2(17, selectedItem, itemSelector)
                        composerImpl.updateRememberedValue(onSelectValue)
                    }
                    val onSelect = onSelectValue as Function0<*>
                    var alphaValue = composerImpl.rememberedValue()
                    if (alphaValue === empty) {
                        // Alpha starts at 1 for an unselected item and 0 for a selected one. It
                        // has no inputs, so a later change of isSelected acts only through the
                        // effect below.
                        alphaValue = d0.e_2.a(if (!isSelected) 1.0f else 0.0f)
                        composerImpl.updateRememberedValue(alphaValue)
                    }
                    val alpha = alphaValue as Animatable
                    val alphaChanged = composerImpl.changedInstance(alpha) or composerImpl.changed(isSelected) or
                        composerImpl.changedInstance(fadeSpec) or composerImpl.changed(onSelect)
                    var alphaEffect = composerImpl.rememberedValue()
                    if (alphaChanged || alphaEffect === empty) {
                        // Rebuilt when alpha, isSelected, fadeSpec or onSelect changes. LaunchedEffect
                        // is keyed by isSelected.
                        alphaEffect = AlphaAnimationEffect(alpha, isSelected, fadeSpec, onSelect, null)
                        composerImpl.updateRememberedValue(alphaEffect)
                    }
                    composejava.lowered(`$composer`) { androidx.compose.runtime.LaunchedEffect(isSelected, alphaEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
                    val alphaState = alpha.c
                    val scaleSpec = tween<Float>(if (isSelected) 150 else 75, easing = FastOutSlowInEasing)
                    var scaleValue = composerImpl.rememberedValue()
                    if (scaleValue === empty) {
                        // Scale starts at 1 for an unselected item and 0.8 for a selected one.
                        scaleValue = d0.e_2.a(if (!isSelected) 1.0f else 0.8f)
                        composerImpl.updateRememberedValue(scaleValue)
                    }
                    val scale = scaleValue as Animatable
                    val scaleChanged = composerImpl.changedInstance(scale) or composerImpl.changed(isSelected) or composerImpl.changedInstance(scaleSpec)
                    var scaleEffect = composerImpl.rememberedValue()
                    if (scaleChanged || scaleEffect === empty) {
                        scaleEffect = m1.n4_2(scale, isSelected, scaleSpec, null)
                        composerImpl.updateRememberedValue(scaleEffect)
                    }
                    composejava.lowered(`$composer`) { androidx.compose.runtime.LaunchedEffect(isSelected, scaleEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
                    val scaleState = scale.c
                    // scaleX and scaleY read the same state, so the scale is always uniform.
                    val scaleX = (scaleState.b.getValue() as Number).toFloat()
                    val scaleY = (scaleState.b.getValue() as Number).toFloat()
                    val currentAlpha = (alphaState.b.getValue() as Number).toFloat()
                    val layerModifier = Modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY, alpha = currentAlpha)
                    val semanticsChanged = composerImpl.changed(isSelected) or composerImpl.changed(selectedItem) or
                        composerImpl.changed(description)
                    var semantics = composerImpl.rememberedValue()
                    if (semanticsChanged || semantics === empty) {
                        // description may be null and is part of the cache key.
                        semantics = dl.n(isSelected, description, selectedItem, 5)
                        composerImpl.updateRememberedValue(semantics)
                    }
                    val modifier = layerModifier.semantics(false, semantics as Function1<*, *>)
                    val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val compositeKeyHash = `$composer`.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = `$composer`.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Node setup runs between b0 and p(true). A new node is built from factory
                    // when S is true, otherwise l0 is called. Then the measure policy, locals, key
                    // hash and modifier are applied before content runs.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(`$composer`).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(`$composer`).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written for new nodes, or when the stored slot differs.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    Updater<ComposeUiNode>(`$composer`).set(materialized, ComposeUiNode.SetModifier)
                    // Mask 0xe passes content's own flag bits 1..3 as its first-argument slot.
                    content.invoke(`$composer`, `$changed` and 0xe)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val holder = first as ContentEntityHolder
                val listState = second as PagerState
                val onSelect = third as Function1<*, *>
                val items = fourth as State
                val filter = p1 as ScreenFilter
                val `$composer` = p2 as Composer
                var `$changed` = p3 as Int
                if (`$changed` and 6 == 0) {
                    // Same flag fill, for filter.
                    `$changed` = `$changed` or if ((`$composer` as Composer).changed(filter)) 4 else 2
                }
                val composerImpl = `$composer` as Composer
                if ((`$changed` and 0x13 != 18 || !composerImpl.skipping)) {
                    val entity = holder.entity
                    // entity may be null, in which case the id passed is null. items is read on
                    // each run, so the current list is passed.
                    StatusMessage(
                        entity?.id,
                        filter,
                        items.getValue() as List<*>,
                        listState,
                        onSelect,
                        `$composer`,
                        `$changed` shl 3 and 0x70
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                val cursorColor = first as SolidColor
                val textFieldState = second as u0.k0_2
                val value = third as y3.w_2
                val selection = value.b
                val offsetMapping = fourth as y3.p_2
                val modifier = p1 as Modifier
                val `$composer` = p2 as Composer
                val composerImpl = `$composer` as Composer
                // This group is closed by p(false) at the end. Each branch opens its own group and
                // closes it before that.
                composerImpl.startReplaceGroup(-84507373)
                val animationsDisabled = composerImpl.consume(j3.l1_2.x) as Boolean
                val disabledChanged = composerImpl.changed(animationsDisabled)
                var cursorStateValue = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // Cursor state is recreated when animationsDisabled changes.
                if (disabledChanged || cursorStateValue === empty) {
                    cursorStateValue = d1.g_2(animationsDisabled)
                    composerImpl.updateRememberedValue(cursorStateValue)
                }
                val cursorState = cursorStateValue as d1.g_2
                // A color whose a equals 16L disables the cursor branch.
                val isColorSpecified = if (cursorColor.a == 16L) 0 else 1
                val cursorModifier: Modifier
                // All four conditions must hold for the draw branch. Otherwise the result is
                // Modifier.
                if ((composerImpl.consume(j3.l1_2.u) as j3.y1_2).c.getValue() as Boolean &&
                    textFieldState.b() && t3.l0_2.c(selection) && isColorSpecified != 0
                ) {
                    composerImpl.startReplaceGroup(-707487962)
                    val text = value.a
                    val range = t3.l0_2(selection)
                    val stateChanged = composerImpl.changedInstance(cursorState)
                    var animation = composerImpl.rememberedValue()
                    if (stateChanged || animation === empty) {
                        animation = u0.u0_2(cursorState, null, 0)
                        composerImpl.updateRememberedValue(animation)
                    }
                    // The animation is keyed by text and selection range.
                    composejava.lowered(composerImpl) { androidx.compose.runtime.LaunchedEffect(text, range, animation as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
                    val drawChanged = composerImpl.changedInstance(cursorState) or composerImpl.changedInstance(offsetMapping) or
                        composerImpl.changed(value) or composerImpl.changedInstance(textFieldState) or composerImpl.changed(cursorColor)
                    var draw = composerImpl.rememberedValue()
                    if (drawChanged || draw === empty) {
                        // The draw lambda is rebuilt when any of its five inputs changes.
                        draw = bn.f_2(cursorState, offsetMapping, value, textFieldState, cursorColor, 12)
                        composerImpl.updateRememberedValue(draw)
                    }
                    cursorModifier = modifier.drawWithContent(draw as androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-705473241)
                    composerImpl.endReplaceGroup()
                    cursorModifier = Modifier
                }
                composerImpl.endReplaceGroup()
                cursorModifier
            }
        }
    }
}
