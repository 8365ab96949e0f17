@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.player4

import android.net.Uri
import app.browser.BrowserLauncher
import app.cards.CardCallbacks
import app.cards.CardStyle
import app.cards.ContentCard
import app.componentmodels.ComponentModel
import app.components.ComponentView
import app.content4.ContentEntity
import app.navigation.DeepLinkHandler
import app.navigation.Navigator
import app.orientation.mode.ErrorInfo
import app.webview.WebEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.layout.onGloballyPositioned

// Composable and effect-handler bodies selected by kind
class ComposeBlock : (Any?, Any?) -> Any? {
    /**
     * Selects the invoke branch: 0 to 8 have their own bodies, and any other value takes the
     * layout branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The trailing Int is ignored; only first, second, third and kind are stored.
     */
    constructor(first: Any?, second: Any?, third: Function, unused: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind to 4 and stores videos in second and the click handler in third, not in argument
     * order.
     */
    constructor(listState: q0.b_2, onVideoClick: Function1<*, *>, videos: State<*>) {
        kind = 4
        first = listState
        third = onVideoClick
        second = videos
    }

    /**
     * Fields are cast only here, so a value of the wrong type for the chosen kind throws
     * ClassCastException at invoke time, not at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                ErrorMessage(
                    first as ErrorInfo,
                    second as String,
                    third as Function1<*, *>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            1 -> {
                LandscapeVideoPlayerScreen(
                    first as LandscapeVideoPlayerScreenState,
                    second as MutableState<*>,
                    third as Function1<*, *>,
                    p1 as Composer,
                    updateChangedFlags(49)
                )
            }
            2 -> {
                LiveVideoTabs(
                    first as Modifier,
                    second as LiveVideoTabsState,
                    third as Function1<*, *>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            // Takes the list first and the list state second. This is the reverse of the fields
            // kind 4 stores.
            3 -> {
                VideoList(
                    first as List<*>,
                    second as PagerState,
                    third as Function1<*, *>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            // Reads the list from the value of the second field on each call, so the current list
            // is passed when this body runs.
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                // The low bits of changed go to O. When O returns false the body is skipped and R
                // is called instead.
                if ((changed and 3 != 2 || !composerImpl.skipping)) {
                    VideoList(
                        (second as State<*>).value as List<*>,
                        first as PagerState,
                        third as Function1<*, *>,
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                u0.h0_2.g(
                    first as Modifier,
                    second as f1.x0_2,
                    third as ComposableLambda,
                    p1 as Composer,
                    updateChangedFlags(385)
                )
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                if ((changed and 3 != 2 || !composerImpl.skipping)) {
                    ContentCard(first as ContentEntity, null, second as CardStyle, third as CardCallbacks, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Uses only p2 as the effect; p1 is ignored here.
            7 -> {
                val navigator = first as Navigator
                val deepLinkHandler = second as DeepLinkHandler
                val browserLauncher = third as BrowserLauncher
                val effect = p2 as WebEffect
                when (effect) {
                    WebEffect.Close -> navigator.goBack()
                    is WebEffect.OpenUrl -> {
                        val url = effect.url
                        // Deep links go to the in-app handler and every other URL goes to the
                        // browser launcher.
                        if (effect.isDeepLink) {
                            deepLinkHandler.open(Uri.parse(url))
                        } else {
                            browserLauncher.open(url, false)
                        }
                    }
                }
            }
            8 -> {
                ComponentView(
                    first as ComponentModel,
                    second as Function2<*, *, *>,
                    third as Function1<*, *>,
                    p1 as Composer,
                    updateChangedFlags(9)
                )
            }
            else -> {
                val modifier = first as Modifier
                @Suppress("UNCHECKED_CAST")
                val placementState = second as MutableState<Any?>
                val content = third as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                // Emits a single node with the remembered callback, the measure policy and the
                // modifier, then runs content inside it.
                if ((changed and 3 != 2 || !composerImpl.skipping)) {
                    // Remembered callback that stores the latest value in the state
                    var onPlaced = composerImpl.rememberedValue()
                    // The callback is built only when L returns the Composer.Empty marker, then stored
                    // with i0. Otherwise the lambda L returned is reused.
                    if (onPlaced === Composer.Empty) {
                        onPlaced = { value: Any? -> placementState.value = value }
                        composerImpl.updateRememberedValue(onPlaced)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val boxModifier = modifier.onGloballyPositioned(onPlaced as Function1<Any?, Unit>)
                    val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, true)
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(boxModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    // Calls k with the node constructor when S is set, and l0 otherwise.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    // Closes the node opened by b0; content must run between the two.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit, including the effect handler.
        return Unit
    }
}
