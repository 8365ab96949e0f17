/*
 * Turns an integer routeId into one composable body, so a single class can be the content for many
 * navigation destinations, lazy-list items and padded navigation hosts. A caller builds a
 * NavRouteContent with an id, then invokes it with two untyped arguments. invoke casts them to the
 * types that id expects and renders the matching screen. Ids use one of three argument shapes: an
 * AnimatedContentScope with a NavBackStackEntry, a LazyItemScope with an Int index, or
 * PaddingValues with a destination value. The only state is the routeId fixed at construction.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.browse.config.ComposeScreens
import app.collections2.RaceComposables
import app.compose2.shimmerPlaceholder
import app.defaults.CollectionDestination
import app.defaults.GpCollectionDestination
import app.defaults.GpDetailDestination
import app.eventdetails.BroadcastAlarmScreens
import app.norrirel.TimePassBanner
import app.welrolix.state.WelroLixWelcomeScreen
import app.paywall.BravaTorScreens
import app.player4.LiveVideoPlayerScreen
import app.player4.VideoDestination
import app.theme2.ThemeColors
import app.ui.navhost.NavHostWithRoute
import app.ui.navhost.NavHostWithRoutes
import app.ui.navhost.NavHostWithStart
import app.ui.pass.PlaceholderCard
import app.ui6.ButtonStyle
import app.ui6.previewButton
import app.util7.AppUtils
import content.defaults.FlagDefaults
import content.defaults.RaceCentreDestination
import content.defaults.RaceCentreNavigation
import renritra.RenriTraDestinations
import renritra.renriTraScreen
import draneren.Screen
import p2.y_2.b

// Composable content for navigation destinations and list items, chosen by routeId.
class NavRouteContent(
    private val routeId: Int,
) {
    /**
     * Each id casts both arguments before drawing anything. Passing the wrong pair for an id
     * therefore throws ClassCastException instead of rendering the wrong content. The Any return
     * type lets one signature serve every id.
     */
    @Composable
    operator fun invoke(p1: Any?, p2: Any?): Any {
        // Ids 0 to 28 have their own branches. Any other value, including a negative one, falls
        // through to the else branch.
        when (routeId) {
            0 -> {
                // These casts check the destination pair even though neither value is read
                // afterwards. An id built for list items but invoked from a navigation graph fails
                // here.
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                Screen(null)
            }

            1 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                BroadcastAlarmScreens.AlarmSheet(null)
            }

            2 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                WelroLixWelcomeScreen.WelroLixWelcomeScreen(null)
            }

            3 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                TimePassBanner(null)
            }

            4 -> {
                // List-item ids receive the item scope and the item index. Both are cast, but the
                // index is not read.
                p1 as LazyItemScope
                p2 as Int
                previewButton(null, ButtonStyle.Rail)
            }

            5 -> {
                p1 as LazyItemScope
                p2 as Int
                RaceComposables.Separator()
            }

            6 -> {
                // Padding ids apply the same padding value twice, through l0.f_2.A and then
                // l0.f_2.q. They pass the resulting modifier to the host together with the
                // destination that host starts from.
                val padding = p1 as PaddingValues
                val initDestination = p2 as RaceCentreDestination
                RaceCentreNavigation.StartDestinationHost(
                    l0.f_2.q(l0.f_2.A(Modifier, padding), padding),
                    initDestination
                )
            }

            7 -> {
                p1 as LazyItemScope
                p2 as Int
                com.bumptech.glide.d_2.m(
                    ThemeColors.ColorDivider,
                )
            }

            8 -> {
                p1 as LazyItemScope
                p2 as Int
                // This value is read and then discarded. Nothing in this branch uses it.
                m1.c4.a.current
                com.bumptech.glide.d_2.m(
                    shape = t0.g_2.a,
                )
            }

            9 -> {
                p1 as LazyItemScope
                p2 as Int
                PlaceholderCard()
            }

            10 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                AppUtils.ViewModelScreen(null, null)
            }

            11 -> {
                val padding = p1 as PaddingValues
                p2 as RenriTraDestinations
                // Unlike the other padding ids, this one wraps the screen in a Box that carries
                // the padded modifier. The RenriTraDestinations argument is only type-checked and
                // is not passed on.
                Box(
                    modifier = l0.f_2.q(l0.f_2.A(Modifier, padding), padding),
                ) {
                    renriTraScreen(null)
                }
            }

            12 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                ComposeScreens.BindViewModelScreen(null)
            }

            13 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                ComposeScreens.ScreenWithSheet(null)
            }

            14 -> {
                val padding = p1 as PaddingValues
                val initDestination = p2 as FlagDefaults
                // This has the same modifier layout as id 6. It uses StartDestinationsHost and
                // expects a FlagDefaults value rather than a RaceCentreDestination.
                RaceCentreNavigation.StartDestinationsHost(
                    l0.f_2.q(l0.f_2.A(Modifier, padding), padding),
                    initDestination
                )
            }

            15 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                ComposeScreens.SummaryScreen(null)
            }

            16 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                BravaTorScreens.VideoPassOptionsScreen(null)
            }

            17 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                BravaTorScreens.RenriTraOptionsScreen(null)
            }

            18 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                BravaTorScreens.VideoPassScreen(null)
            }

            19 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                BravaTorScreens.RenriTraScreen(null)
            }

            20 -> {
                val padding = p1 as PaddingValues
                val destination = p2 as CollectionDestination
                // Ids 20, 21 and 22 each pair a host with its own destination type. A destination
                // of another id's type fails the cast before any host is built.
                NavHostWithRoute(
                    l0.f_2.q(l0.f_2.A(Modifier, padding), padding),
                    destination,
                )
            }

            21 -> {
                val padding = p1 as PaddingValues
                val destination = p2 as GpCollectionDestination
                NavHostWithRoutes(
                    l0.f_2.q(l0.f_2.A(Modifier, padding), padding),
                    destination,
                )
            }

            22 -> {
                val padding = p1 as PaddingValues
                val destination = p2 as GpDetailDestination
                NavHostWithStart(
                    l0.f_2.q(l0.f_2.A(Modifier, padding), padding),
                    destination,
                )
            }

            23 -> {
                p1 as LazyItemScope
                p2 as Int
                // This branch draws a fixed-size shimmer placeholder with shape b. With the false
                // flag, aspectRatio tries width-based constraints before height-based ones.
                Box(
                    modifier = l0.j2_2.m(Modifier, 154, 90)
                        .aspectRatio(1.8540541f, false)
                        .shimmerPlaceholder(
                            true,
                            shape = b,
                        ),
                )
            }

            24 -> {
                p1 as LazyItemScope
                p2 as Int
                // This renders exactly the same content as id 4, with the same rail button style.
                previewButton(null, ButtonStyle.Rail)
            }

            25 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                // Ids 25, 26 and 27 and the else branch all render VideoDestination(null). Any of
                // these ids gives identical output.
                VideoDestination(null)
            }

            26 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                VideoDestination(null)
            }

            27 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                VideoDestination(null)
            }

            28 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                // This is the only id that renders LiveVideoPlayerScreen.
                LiveVideoPlayerScreen.LiveVideoPlayerScreen(null)
            }

            else -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                VideoDestination(null)
            }
        }
        // Unit is returned on every path, so callers get no result from the drawn content.
        return Unit
    }
}
