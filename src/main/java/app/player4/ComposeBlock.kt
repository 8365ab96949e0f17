/*
 * Packs several composable calls and one web-effect handler into a single two-argument function
 * object, choosing the body by the kind set at construction. The three stored values are cast for
 * each kind to the parameters its body needs. invoke's first argument is used as the composer, and
 * its second is either a changed Int or a WebEffect. Kinds 0 through 8 each name a fixed body. Any
 * other kind builds a layout node around a content lambda and writes the value given to its
 * placement callback into a state holder.
 */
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

// Composable and effect-handler bodies selected by kind
class ComposeBlock : (Any?, Any?) -> Any? {
    /**
     * kind selects the branch in invoke; 0 through 8 map to fixed bodies and every other value,
     * negative ones included, falls to the else branch.
     */
    val kind: Int
    /**
     * first, second and third are untyped, and each branch casts them, so a value of the wrong
     * type for its kind fails with ClassCastException only when invoke runs, not at construction.
     */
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
     * Stores the same four values as the primary constructor; the Int before kind is not kept.
     */
    constructor(first: Any?, second: Any?, third: xe0.e_2, unused: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind to 4, and the storage order differs from the parameter order: listState goes to
     * first, videos to second and onVideoClick to third, matching the casts in branch 4.
     */
    constructor(listState: q0.b_2, onVideoClick: Function1<*, *>, videos: r1.l2_2<*>) {
        kind = 4
        first = listState
        third = onVideoClick
        second = videos
    }

    /**
     * Returns Unit from every branch that completes; p1 is taken as the composer everywhere except
     * kind 7, which reads only p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds 0, 1, 2, 3, 5 and 8 forward the stored values plus the composer with their own
            // r1.f_2.G constant and never read p2.
            0 -> {
                ErrorMessage(
                    first as ErrorInfo,
                    second as String,
                    third as Function1<*, *>,
                    p1 as r1.l_2,
                    r1.f_2.G(1)
                )
            }
            1 -> {
                LandscapeVideoPlayerScreen(
                    first as LandscapeVideoPlayerScreenState,
                    second as r1.v0_2<*>,
                    third as Function1<*, *>,
                    p1 as r1.l_2,
                    r1.f_2.G(49)
                )
            }
            2 -> {
                LiveVideoTabs(
                    first as i2.s_2,
                    second as LiveVideoTabsState,
                    third as Function1<*, *>,
                    p1 as r1.l_2,
                    r1.f_2.G(1)
                )
            }
            3 -> {
                VideoList(
                    first as List<*>,
                    second as q0.z_2,
                    third as Function1<*, *>,
                    p1 as r1.l_2,
                    r1.f_2.G(1)
                )
            }
            4 -> {
                // Unlike kind 3, the list is read from the holder's value on each invocation, and
                // the q0.z_2 argument comes from first rather than second.
                val composer = p1 as r1.l_2
                val changed = p2 as Int
                val composerImpl = composer as r1.g0_2
                // Worked bits: changed = 2 gives O(0, false) and changed = 3 gives O(1, true);
                // VideoList is called only when O returns true, otherwise R() is called.
                if (composerImpl.O(changed and 1, changed and 3 != 2)) {
                    VideoList(
                        (second as r1.l2_2<*>).value as List<*>,
                        first as q0.z_2,
                        third as Function1<*, *>,
                        composer,
                        0
                    )
                } else {
                    composerImpl.R()
                }
            }
            5 -> {
                u0.h0_2.g(
                    first as i2.s_2,
                    second as f1.x0_2,
                    third as b2.g_2,
                    p1 as r1.l_2,
                    r1.f_2.G(385)
                )
            }
            6 -> {
                val composer = p1 as r1.l_2
                val changed = p2 as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, changed and 3 != 2)) {
                    // Passes null as the second argument and a literal 0 as the last, unlike the
                    // branches that use a G constant.
                    ContentCard(first as ContentEntity, null, second as CardStyle, third as CardCallbacks, composer, 0)
                } else {
                    composerImpl.R()
                }
            }
            7 -> {
                // Here the block acts as an effect handler: p2 carries the WebEffect, and the
                // three stored values are the navigator, deep-link handler and browser launcher.
                val navigator = first as Navigator
                val deepLinkHandler = second as DeepLinkHandler
                val browserLauncher = third as BrowserLauncher
                val effect = p2 as WebEffect
                when (effect) {
                    WebEffect.Close -> navigator.goBack()
                    is WebEffect.OpenUrl -> {
                        val url = effect.url
                        // Deep links are parsed with Uri.parse and go to the in-app handler; other
                        // URLs reach the browser launcher as the raw string, with false as the
                        // second argument.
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
                    p1 as r1.l_2,
                    r1.f_2.G(9)
                )
            }
            else -> {
                // Emits one node whose modifier carries a placement callback, then runs content
                // inside it between b0() and p(true).
                val modifier = first as i2.s_2
                @Suppress("UNCHECKED_CAST")
                val placementState = second as r1.v0_2<Any?>
                val content = third as b2.g_2
                val composer = p1 as r1.l_2
                val changed = p2 as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, changed and 3 != 2)) {
                    // Remembered callback that stores the latest value in the state
                    var onPlaced = composerImpl.L()
                    // Only when L() returns the r1.k_2.a marker is a new lambda built and handed
                    // to i0; otherwise the returned value is used, so the callback writes into
                    // whichever placementState it captured.
                    if (onPlaced === r1.k_2.a) {
                        onPlaced = { value: Any? -> placementState.value = value }
                        composerImpl.i0(onPlaced)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val boxModifier = g3.z_2.n(modifier, onPlaced as Function1<Any?, Unit>)
                    val measurePolicy = l0.q_2.d(i2.d_2.a, true)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materializedModifier = i2.a_2.c(boxModifier, composer)
                    val nodeConstructor = i3.g_2.b
                    composerImpl.b0()
                    // S chooses between k(nodeConstructor) and l0(); both paths then make the same
                    // r1.f_2 calls in the same order.
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(measurePolicy, i3.g_2.f, composer)
                    r1.f_2.E(localMap, i3.g_2.e, composer)
                    r1.f_2.v(composer, compositeKeyHash, i3.g_2.g)
                    r1.f_2.A(composer, i3.g_2.h)
                    r1.f_2.E(materializedModifier, i3.g_2.d, composer)
                    // content gets the same composer and 0 as its changed value.
                    content.invoke(composer, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
            }
        }
        return Unit
    }
}
