/*
 * Runs one of a set of composable lambda bodies, chosen each time invoke is called by targetState,
 * which is fixed at construction. Most bodies read only the composer from the third argument and
 * call one screen with fixed null or zero arguments. The host bodies (2, 5, 7, 10, 15, 16) read
 * padding and a start destination and fold their change state into a dirty mask. They then either
 * compose a nav host that is padded by those insets and consumes them, or skip the group. Body 8
 * emits a box layout node by hand around optional content, and body 12 emits nothing.
 */
package app.navigation4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.content.ContentScreen
import app.detail.DetailListScreen
import app.detail.DetailScreen
import app.flow.FlowDestination
import app.flow.FlowEntryDestination
import app.flow.FlowNavHost
import app.home.HomeMainScreen
import app.info.InfoScreen
import app.main.MainScreen
import app.navhost.PagesNavHost
import app.overview.OverviewDetailScreen
import app.overview.OverviewListScreen
import app.overview.OverviewMainScreen
import app.pages.PagesDestination
import app.pages.PagesDestinationHandler
import app.placeholder.PlaceholderItem
import app.section.SectionDetailScreen
import app.section.SectionListScreen
import app.section.SectionScreen
import app.sponsor.SponsorScreen
import app.start.StartDestination
import app.start.StartNavHost
import app.tabs.TabsDestination
import app.tabs.TabsNavHost

/**
 * Composable lambda bodies selected by [targetState]; the last two arguments are
 * always the composer and the changed-flags of the call.
 */
class ComposeLambda(val targetState: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Every branch returns Unit. Each branch casts the arguments it reads to its own types, so a
     * caller must pair targetState with matching arguments or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // targetState never changes after construction, so one instance always runs the same
        // branch, and any value outside 0 to 20 falls to the else branch.
        when (this.targetState) {
            0 -> {
                // Only the composer is read here; p1, p2 and p4 are ignored, and the screen gets
                // changed-flags 0, so it decides on its own whether to skip.
                val sensitivity = p3 as Composer
                DetailScreen(null, sensitivity, 0)
                return Unit
            }
            1 -> {
                val sensitivity_1 = p3 as Composer
                DetailListScreen(null, sensitivity_1, 0)
                return Unit
            }
            2 -> {
                val padding = p1 as PaddingValues
                val initDestination = p2 as StartDestination
                val composer = p3 as Composer
                val changed = p4 as Int
                // When bits 6 of changed are clear, the composer compares the padding with its
                // previous value and records 4 if it differs or 2 if not; otherwise the caller's
                // bits are kept as given.
                var dirty: Int = if ((changed and 6) == 0) {
                    (if (composer.changed(padding)) 4 else 2) or changed
                } else {
                    changed
                }
                // The destination uses bits 48 the same way: 32 for different, 16 for same.
                // Example: changed = 0, unchanged padding and a changed destination give dirty = 2
                // or 32 = 34.
                if ((changed and 48) == 0) {
                    dirty = dirty or if (composer.changed(initDestination)) 32 else 16
                }
                // The body is skipped only when dirty and 147 equals 146, that is bits 2, 16 and
                // 128 set and bit 1 clear. With dirty = 34 the masked value is 2, so the host
                // runs. Bit 1 is passed on as the flags of shouldExecute.
                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    // Only the destination bits (dirty and 112) go on as the host's changed-flags,
                    // because the padding is used up here. consumeWindowInsets marks those insets
                    // as consumed so inset-aware content below does not apply them again.
                    StartNavHost(Modifier.padding(padding).consumeWindowInsets(padding), initDestination, composer, dirty and 112)
                } else {
                    // Skipping leaves the host's earlier composition in place when neither the
                    // padding nor the destination changed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val sensitivity_2 = p3 as Composer
                MainScreen(null, sensitivity_2, 0)
                return Unit
            }
            4 -> {
                // SponsorScreen takes the flags first and the composer second, the reverse of the
                // other screen calls.
                val sensitivity_3 = p3 as Composer
                SponsorScreen(0, sensitivity_3)
                return Unit
            }
            5 -> {
                val padding = p1 as PaddingValues
                val initDestination = p2 as PagesDestination
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty: Int = if ((changed and 6) == 0) {
                    (if (composer.changed(padding)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 48) == 0) {
                    // When bit 64 is set, the destination is compared by identity with
                    // changedInstance instead of by equals with changed.
                    val destinationChanged = if ((changed and 64) == 0) {
                        composer.changed(initDestination)
                    } else {
                        composer.changedInstance(initDestination)
                    }
                    dirty = dirty or if (destinationChanged) 32 else 16
                }
                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    val modifier = Modifier.padding(padding).consumeWindowInsets(padding)
                    val destinationFlags = dirty and 112
                    // The handler is rebuilt when the destination was found different (flags
                    // exactly 32), or when identity comparison applies and the instance changed.
                    // Otherwise the remembered handler is reused, so PagesNavHost gets the same
                    // callback object across recompositions.
                    val invalid = destinationFlags == 32 ||
                        ((dirty and 64) != 0 && composer.changedInstance(initDestination))
                    // On first composition rememberedValue returns Composer.Empty, which also
                    // forces the handler to be created.
                    var onDestination = composer.rememberedValue()
                    if (invalid || onDestination === Composer.Empty) {
                        // The handler is built from initDestination, which is why a new
                        // destination must invalidate the remembered one.
                        onDestination = PagesDestinationHandler(initDestination, 0)
                        // Stored in the current slot so the next recomposition at this position
                        // reads it back.
                        composer.updateRememberedValue(onDestination)
                    }
                    @Suppress("UNCHECKED_CAST")
                    PagesNavHost(modifier, initDestination, onDestination as Function1<Any?, Unit>, composer, destinationFlags)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                // Only the caller's own bits are tested here: changed = 128 gives 128 == 128 and
                // skips, while changed = 0 or any value with bit 1 set runs PlaceholderItem.
                if (composer.shouldExecute((changed and 129) != 128, changed and 1)) {
                    PlaceholderItem(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val padding = p1 as PaddingValues
                // This body handles padding and flags the same way as the start-destination body,
                // but for NavigationHost.
                val initDestination = p2 as NavigationDestination
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty: Int = if ((changed and 6) == 0) {
                    (if (composer.changed(padding)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or if (composer.changed(initDestination)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    NavigationHost(Modifier.padding(padding).consumeWindowInsets(padding), initDestination, composer, dirty and 112)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val videoContent_1 = p2 as ((Composer, Int) -> Unit)?
                val load_1 = p3 as Composer
                val changed = p4 as Int
                // Top-start alignment with propagateMinConstraints false gives the measure policy
                // used by both branches.
                val alignment = Alignment.TopStart
                val modifier_1 = Modifier
                if (videoContent_1 != null) {
                    // The two branches use different replace-group keys, so switching between null
                    // and non-null content replaces the node instead of reusing it.
                    load_1.startReplaceGroup(-921525709)
                    val modifier_2 = modifier_1.defaultMinSize(minHeight = 24.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    // The key hash, the current composition locals and the materialized modifier
                    // are read before the node starts, because the Updater calls below write them
                    // into it.
                    val compositeKeyHash = load_1.compositeKeyHashCode.hashCode()
                    val localMap = load_1.currentCompositionLocalMap
                    val materialized = load_1.materializeModifier(modifier_2)
                    // A new ComposeUiNode is created only while inserting. On recomposition
                    // useNode takes the existing node, and each Updater set writes only a value
                    // that differs from the stored one.
                    load_1.startReusableNode()
                    if (load_1.inserting) {
                        load_1.createNode(ComposeUiNode.Constructor)
                    } else {
                        load_1.useNode()
                    }
                    Updater<ComposeUiNode>(load_1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(load_1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(load_1).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    // init applies ApplyOnDeferredAttach only when the node is first created, not
                    // on later recompositions.
                    Updater<ComposeUiNode>(load_1).init(ComposeUiNode.ApplyOnDeferredAttach)
                    Updater<ComposeUiNode>(load_1).set(materialized, ComposeUiNode.SetModifier)
                    // The caller's bits are shifted down by three and masked with 14 to form the
                    // content's changed-flags; for example, changed = 48 gives 6.
                    videoContent_1.invoke(load_1, changed shr 3 and 14)
                    // The node must close before its replace group, in reverse order of the
                    // starts, or the composer's group structure breaks.
                    load_1.endNode()
                    load_1.endReplaceGroup()
                } else {
                    load_1.startReplaceGroup(-921304679)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val compositeKeyHash = load_1.compositeKeyHashCode.hashCode()
                    val localMap = load_1.currentCompositionLocalMap
                    // The bare Modifier sets no size, so this empty box measures to its incoming
                    // minimum constraints.
                    val materialized = load_1.materializeModifier(modifier_1)
                    load_1.startReusableNode()
                    if (load_1.inserting) {
                        load_1.createNode(ComposeUiNode.Constructor)
                    } else {
                        load_1.useNode()
                    }
                    Updater<ComposeUiNode>(load_1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(load_1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(load_1).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(load_1).init(ComposeUiNode.ApplyOnDeferredAttach)
                    Updater<ComposeUiNode>(load_1).set(materialized, ComposeUiNode.SetModifier)
                    load_1.endNode()
                    load_1.endReplaceGroup()
                }
                return Unit
            }
            9 -> {
                val sensitivity_4 = p3 as Composer
                InfoScreen(null, sensitivity_4, 0)
                return Unit
            }
            10 -> {
                val padding = p1 as PaddingValues
                val initDestination = p2 as TabsDestination
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty: Int = if ((changed and 6) == 0) {
                    (if (composer.changed(padding)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or if (composer.changed(initDestination)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    TabsNavHost(Modifier.padding(padding).consumeWindowInsets(padding), initDestination, composer, dirty and 112)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val sensitivity_5 = p3 as Composer
                ContentScreen(null, sensitivity_5, 0)
                return Unit
            }
            12 -> {
                // This branch ignores every argument and emits nothing.
                return Unit
            }
            13 -> {
                val sensitivity_6 = p3 as Composer
                OverviewMainScreen(null, sensitivity_6, 0)
                return Unit
            }
            14 -> {
                val sensitivity_7 = p3 as Composer
                HomeMainScreen(null, sensitivity_7, 0)
                return Unit
            }
            // Unlike the start, navigation and tabs bodies, the destination here can be compared
            // by identity when bit 64 is set.
            15 -> {
                val padding = p1 as PaddingValues
                val initDestination = p2 as FlowDestination
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty: Int = if ((changed and 6) == 0) {
                    (if (composer.changed(padding)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 48) == 0) {
                    val destinationChanged = if ((changed and 64) == 0) {
                        composer.changed(initDestination)
                    } else {
                        composer.changedInstance(initDestination)
                    }
                    dirty = dirty or if (destinationChanged) 32 else 16
                }
                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    FlowNavHost(Modifier.padding(padding).consumeWindowInsets(padding), initDestination, composer, dirty and 112)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This body shares FlowNavHost and flag handling with the previous one, but starts it
            // from a FlowEntryDestination.
            16 -> {
                val padding = p1 as PaddingValues
                val initDestination = p2 as FlowEntryDestination
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty: Int = if ((changed and 6) == 0) {
                    (if (composer.changed(padding)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 48) == 0) {
                    val destinationChanged = if ((changed and 64) == 0) {
                        composer.changed(initDestination)
                    } else {
                        composer.changedInstance(initDestination)
                    }
                    dirty = dirty or if (destinationChanged) 32 else 16
                }
                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    FlowNavHost(Modifier.padding(padding).consumeWindowInsets(padding), initDestination, composer, dirty and 112)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val sensitivity_8 = p3 as Composer
                OverviewDetailScreen(null, sensitivity_8, 0)
                return Unit
            }
            18 -> {
                val sensitivity_9 = p3 as Composer
                OverviewListScreen(null, sensitivity_9, 0)
                return Unit
            }
            19 -> {
                val sensitivity_10 = p3 as Composer
                SectionDetailScreen(null, sensitivity_10, 0)
                return Unit
            }
            20 -> {
                val sensitivity_11 = p3 as Composer
                SectionListScreen(null, sensitivity_11, 0)
                return Unit
            }
            else -> {
                val sensitivity_12 = p3 as Composer
                SectionScreen(null, sensitivity_12, 0)
                return Unit
            }
        }
    }
}
