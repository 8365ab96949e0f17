package app.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/*
 * The names that the get-started screen's compiled content (GetStartedContent, GetStartedConstraintLambda) uses
 * and no file holds, written from its calls.
 */

/** The get-started screen's gradient: its picture fades into the dark content below. */
object GetStartedBackground {
    val gradient = Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
}

/** The onboarding screens' gradient, as the notification permission screen draws it. */
object OnboardingBackground {
    val gradient = Brush.verticalGradient(0f to Color.Transparent, .1f to Color.Black.copy(alpha = 0.5f), 1f to Color.Black)
}

/**
 * Runs the composable [content] at this point of the composition of [this] composer (in a group of its own, [key])
 * and gives back what it returns: the compiled content lambdas, which write to the composer themselves, call
 * composable functions through it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.composed(key: Int, content: @Composable () -> T): T {
    var result: Any? = null
    composableLambdaInstance(key, true, @Composable { result = content() }).invoke(this, 0)
    return result as T
}
