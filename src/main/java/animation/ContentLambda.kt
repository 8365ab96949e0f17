@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package animation

import androidx.compose.foundation.background
import extras.LeadingContent
import header.Headers
import helpers.RefLambda
import images.ImagePainters
import items.ItemViews
import pages.PageContent
import pages.PageItem
import screen.ConstraintBlocks
import app.mvi.ScreenState
import screen.Sections
import theme.Palette
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout

/**
 * The two constructors store their arguments in shared fields whose names fit only kind 0; for
 * kind 1, state holds refreshTrigger, key holds constraintScope, onChange holds onAction, scope
 * holds onHelpersChanged, content holds pageContent and modifier holds screenState.
 */
class ContentLambda private constructor(
    val kind: Int,
    val state: Any?,
    val key: Any?,
    val onChange: (Any?) -> Any?,
    val scope: Any?,
    val content: Any?,
    val modifier: Any?
) : Function2 {
    // kind 0: content of one state inside an animated transition
    constructor(
        transition: d0.l1_2,
        targetState: Any?,
        transitionSpec: (Any?) -> Any?,
        transitionScope: c0.w_2,
        contentList: g2.t_2,
        itemContent: ComposableLambda
    ) : this(0, transition, targetState, transitionSpec, transitionScope, contentList, itemContent)

    // kind 1: constraint-based page with image, backdrop and scrolling row
    constructor(
        refreshTrigger: MutableState,
        constraintScope: l4.m_2,
        onHelpersChanged: () -> Any?,
        pageContent: PageContent,
        screenState: ScreenState,
        onAction: (Any?) -> Any?
    ) : this(1, refreshTrigger, constraintScope, onAction, onHelpersChanged, pageContent, screenState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        return when (kind) {
            0 -> {
                composer as Composer
                val changedValue = (changed as Number).toInt()
                val transitionScope = scope as c0.w_2
                val transition = state as d0.l1_2
                // Only the low two bits are tested: the value 2 lets composerImpl.O skip this
                // pass, and any other value requests composition; bit 0 goes along separately as
                // the force flag.
                val shouldCompose = (changedValue and 3) != 2
                val forceFlag = changedValue and 1
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    // Each L() reads the next remembered slot and i0 fills it when it holds the
                    // empty marker, so the L/i0 calls must keep the same order on every pass or
                    // slots get mixed up.
                    var rememberedTransform = composerImpl.rememberedValue()
                    val transitionSpec = onChange
                    val empty = Composer.Empty
                    if (rememberedTransform === empty) {
                        rememberedTransform = transitionSpec.invoke(transitionScope) as c0.l0_2
                        composerImpl.updateRememberedValue(rememberedTransform)
                    }
                    val contentTransform = rememberedTransform as c0.l0_2
                    val segment = transition.f()
                    val targetStateHolder = transition.d
                    val segmentTarget = segment.a()
                    val stateKey = key
                    // The exit is recomputed whenever the match between the current segment target
                    // and this state's key flips. The exit is c0.d1_2.b while this state is the
                    // segment target, otherwise it is taken from a fresh transitionSpec result.
                    val targetChanged = composerImpl.changed(segmentTarget == stateKey)
                    var rememberedExit = composerImpl.rememberedValue()
                    if (targetChanged || rememberedExit === empty) {
                        rememberedExit = if (transition.f().a() == stateKey) c0.d1_2.b else (transitionSpec.invoke(transitionScope) as c0.l0_2).b
                        composerImpl.updateRememberedValue(rememberedExit)
                    }
                    val exit = rememberedExit as c0.d1_2
                    var rememberedTarget = composerImpl.rememberedValue()
                    if (rememberedTarget === empty) {
                        // Created once, but its value is overwritten on every pass below, so the
                        // initial value only matters for the first frame.
                        rememberedTarget = c0.q_2(stateKey == targetStateHolder.value)
                        composerImpl.updateRememberedValue(rememberedTarget)
                    }
                    val targetModifier = rememberedTarget as c0.q_2
                    val enter = contentTransform.a
                    val transformChanged = composerImpl.changedInstance(contentTransform)
                    var rememberedMeasure = composerImpl.rememberedValue()
                    // A new measure block is built only when a different contentTransform instance
                    // arrives.
                    if (transformChanged || rememberedMeasure === empty) {
                        rememberedMeasure = c0.e_2(contentTransform, 0)
                        composerImpl.updateRememberedValue(rememberedMeasure)
                    }
                    val measure = rememberedMeasure as Function3
                    val layoutModifier = Modifier.layout(measure)
                    val isTarget = stateKey == targetStateHolder.value
                    targetModifier.a.value = isTarget
                    val contentModifier = layoutModifier.d(targetModifier)
                    val keyChanged = composerImpl.changedInstance(stateKey)
                    var rememberedVisible = composerImpl.rememberedValue()
                    if (keyChanged || rememberedVisible === empty) {
                        rememberedVisible = a0.v0_2(stateKey, 8)
                        composerImpl.updateRememberedValue(rememberedVisible)
                    }
                    val visible = rememberedVisible as Function1<*, *>
                    val exitChanged = composerImpl.changed(exit)
                    var rememberedDispose = composerImpl.rememberedValue()
                    if (exitChanged || rememberedDispose === empty) {
                        rememberedDispose = c0.f_2(exit, 0)
                        composerImpl.updateRememberedValue(rememberedDispose)
                    }
                    c0.g0_2.a(
                        transition, visible, contentModifier, enter, exit, rememberedDispose as Function2,
                        composejava.lowered(composer) { androidx.compose.runtime.internal.rememberComposableLambda(-143346359, true, c0.i_2(content as g2.t_2, stateKey, transitionScope, modifier as ComposableLambda)) },
                        composer, 12582912
                    )
                } else {
                    // When composition is skipped, none of the remembered slots above are read or
                    // written.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                composer as Composer
                val changedValue = (changed as Number).toInt()
                val screenState = modifier as ScreenState
                val pageContent = content as PageContent
                val constraintScope = key as l4.m_2
                val result = Unit
                // On the skip path the method returns before the refresh trigger is written, so a
                // skipped pass leaves it untouched.
                if ((changedValue and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return result
                    }
                }
                (state as MutableState).value = result
                // Read before j() so the comparison at the end can detect whether building the
                // layout changed constraintScope.b; only then is onHelpersChanged run.
                val previousHelpersHash = constraintScope.b
                constraintScope.j()
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(1644285067)
                val refScope = constraintScope.i().a as l4.m_2
                // Refs come from refScope.h() in a fixed order: image, backdrop, row.
                val imageRef = refScope.h()
                val backdropRef = refScope.h()
                val rowRef = refScope.h()
                var rememberedImageBlock = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (rememberedImageBlock === empty) {
                    rememberedImageBlock = ConstraintBlocks.IMAGE
                    composerImpl.updateRememberedValue(rememberedImageBlock)
                }
                val imageBlock = rememberedImageBlock as Function1<*, *>
                val baseModifier = Modifier
                val imageModifier = l4.m_2.g(baseModifier, imageRef, imageBlock)
                val painter = ImagePainters.painterFor(pageContent.image, 0, composer)
                val contentScale = ContentScale.Crop
                val baseScope: l4.j_2 = constraintScope
                composejava.lowered(composer) { androidx.compose.foundation.Image(painter, null, modifier = imageModifier, contentScale = contentScale) }
                val imageRefChanged = composerImpl.changed(imageRef)
                var rememberedBackdropBlock = composerImpl.rememberedValue()
                // The backdrop block captures imageRef, so it is rebuilt whenever that ref
                // changes.
                if (imageRefChanged || rememberedBackdropBlock === empty) {
                    rememberedBackdropBlock = RefLambda(imageRef, 7)
                    composerImpl.updateRememberedValue(rememberedBackdropBlock)
                }
                composejava.lowered(composer) { androidx.compose.foundation.layout.Box(l4.m_2.g(baseModifier, backdropRef, rememberedBackdropBlock as Function1<*, *>).background(Palette.BACKDROP)) }
                var rememberedRowBlock = composerImpl.rememberedValue()
                if (rememberedRowBlock === empty) {
                    rememberedRowBlock = ConstraintBlocks.CONTENT
                    composerImpl.updateRememberedValue(rememberedRowBlock)
                }
                val rowModifier = (l4.m_2.g(baseModifier, rowRef, rememberedRowBlock as Function1<*, *>)).verticalScroll(composejava.lowered(composer) { androidx.compose.foundation.rememberScrollState() }, true)
                val verticalAlignment = Alignment.CenterHorizontally
                val measurePolicy = composejava.lowered(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, verticalAlignment) }
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = composer.materialize(rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // These setters run after both branches above, so the node gets the current
                // policy, locals, key hash and modifier whether it was just created or not.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                LeadingContent.render(6, composer)
                Headers.header(null, pageContent.title, pageContent.subtitle, composer, 0, 1)
                composerImpl.startReplaceGroup(1892407791)
                // A 12-unit gap precedes every item. An empty list adds nothing here, and three
                // items add three gaps.
                for (item in pageContent.items as List<PageItem>) {
                    composejava.lowered(composer) { androidx.compose.foundation.layout.Spacer(baseModifier.height(12.dp)) }
                    ItemViews.itemView(item, composer, 0)
                }
                // Closes the group opened with key 1892407791. The p(true) and p(false) below
                // close the node and then the group opened with key 1644285067, so opens and
                // closes must stay balanced.
                composerImpl.endReplaceGroup()
                composejava.lowered(composer) { androidx.compose.foundation.layout.Spacer(baseModifier.height(15.dp)) }
                val detail = screenState.detail
                val callback = onChange
                // Each branch uses its own group key, so the two sections never share remembered
                // slots.
                if (detail != null) {
                    composerImpl.startReplaceGroup(1892415208)
                    Sections.detailSection(screenState.detail, callback, composer, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1892417602)
                    Sections.stateSection(screenState, callback, composer, 0)
                    composerImpl.endReplaceGroup()
                }
                composejava.lowered(composer) { androidx.compose.foundation.layout.Spacer(baseModifier.height(12.dp)) }
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
                if (baseScope.b != previousHelpersHash) {
                    composejava.lowered(composer) { androidx.compose.runtime.SideEffect(scope as () -> Unit) }
                }
                result
            }
        }
    }
}
