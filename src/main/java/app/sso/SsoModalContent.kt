package app.sso

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

/**
 * The sign-in's content holder (rennovan/NavigationLambda: the sign-in overlay of the root graph, and the sign-in
 * routes of the event details graph).
 */
object SsoNavigation {
    /** The sign-in flow, started on the login or the registration as the modal's "sso_para_init" says (SsoType). */
    val modalContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val start = if (entry.arguments?.getInt("sso_para_init") == SsoType.REGISTER.ordinal) Register() else Login()
        SsoNavigation(Modifier.fillMaxSize(), start)
    }

    /** Adds the sign-in's routes to [builder]'s graph. */
    fun addSsoGraph(builder: NavGraphBuilder) = registerSsoLoginRoutes(builder)
}
