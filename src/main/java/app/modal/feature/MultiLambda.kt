/*
 * Runs one of a fixed set of actions on a single untyped value, chosen by kind. Kinds 0 to 10
 * start enter or exit transitions and kind 11 sets up a navigation argument. Kinds 21 and up pass
 * the value to ktor and OkHttp helpers and return their result. Each branch casts the value to the
 * type it expects, so a value of another type makes the cast throw. Any kind above 28, or below 0,
 * takes the else branch.
 */
package app.modal.feature

import android.widget.FrameLayout
import animation.TransitionScope
import app.placeholder.Placeholder
import com.ixsafen.fenrinex.features.moments.container.compose.BlazeIxneRenContainerComposeStateHandler
import com.ixsafen.fenrinex.shared.results.BlazeResult
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientJvmKt
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import navigation.ArgumentBuilder
import navigation.ArgumentTypes
import okhttp3.OkHttpClient

/** Shared single-argument callbacks, selected by [kind]. */
class MultiLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 10 repeat a cycle of four: even kinds enter and odd kinds exit. The
            // second argument is 0 when kind mod 4 is 0 or 3, and 1 when it is 1 or 2. For
            // example, kind 6 (6 mod 4 = 2) gives enterTransition(value, 1), and kind 7 gives
            // exitTransition(value, 0).
            0 -> TransitionScope.enterTransition(value as TransitionScope, 0)
            1 -> TransitionScope.exitTransition(value as TransitionScope, 1)
            2 -> TransitionScope.enterTransition(value as TransitionScope, 1)
            3 -> TransitionScope.exitTransition(value as TransitionScope, 0)
            4 -> TransitionScope.enterTransition(value as TransitionScope, 0)
            5 -> TransitionScope.exitTransition(value as TransitionScope, 1)
            6 -> TransitionScope.enterTransition(value as TransitionScope, 1)
            7 -> TransitionScope.exitTransition(value as TransitionScope, 0)
            8 -> TransitionScope.enterTransition(value as TransitionScope, 0)
            9 -> TransitionScope.exitTransition(value as TransitionScope, 1)
            10 -> TransitionScope.enterTransition(value as TransitionScope, 1)
            11 -> {
                // Boolean argument defaulting to true
                val argument = value as ArgumentBuilder
                argument.type = ArgumentTypes.BOOL
                argument.defaultValue = true
                Unit
            }
            12 -> {
                value as NavigationResult
                Unit
            }
            13 -> {
                value as Placeholder
                Unit
            }
            14 -> {
                value as Boolean
                Unit
            }
            15 -> {
                value as String
                Unit
            }
            16 -> {
                value as String
                Unit
            }
            17 -> {
                value as BlazeResult
                Unit
            }
            18 -> {
                value as FrameLayout
                Unit
            }
            19 -> BlazeIxneRenContainerComposeStateHandler.a(value as BlazeResult)
            20 -> {
                value as Map<*, *>
                Unit
            }
            // From here on, each branch returns whatever the called helper returns instead of
            // Unit.
            21 -> HttpClient.j(value as HttpClient)
            // Kinds 22 and 24 pass the value on without a cast, so no type check happens in this
            // class.
            22 -> HttpClientConfig.h(value)
            23 -> HttpClientConfig.c(value as HttpClientEngineConfig)
            24 -> HttpClientConfig.a(value)
            25 -> HttpClientJvmKt.a(value as HttpClientConfig<*>)
            26 -> HttpClientKt.b(value as HttpClientConfig<*>)
            27 -> HttpClientEngineFactory.a(value as HttpClientEngineConfig)
            28 -> OkHttpConfig.a(value as OkHttpClient.Builder)
            else -> OkHttpEngine.f0(value as OkHttpClient)
        }
    }
}
