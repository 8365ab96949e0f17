/*
 * WallNavHost starts AppNavHost at the given destination and fills its graph through
 * registerWalls, which adds the four wall screens and then the SSO login routes.
 */
package app.model.defaults

import androidx.compose.runtime.Composable

import app.navhost.AppNavHost

import app.navigation.NavHostBuilder

import app.routing.resolveDestination

import app.sso.SsoNavigation

import app.ui.Modifier2

@Composable
fun WallNavHost(
    modifier: Modifier2,
    startDestination: BaseSettings
) {
    AppNavHost(modifier, startDestination, { registerWalls(startDestination) })
}

fun NavHostBuilder.registerWalls(startDestination: BaseSettings) {
    // The two pass walls are resolved against startDestination, while the confirmation walls below
    // are registered from instances with null arguments.
    com.bumptech.glide.d_2.p0(this, resolveDestination(startDestination, VideoBravaTor(null))) {
        VideoBravaTorScreen()
    }
    com.bumptech.glide.d_2.p0(this, resolveDestination(startDestination, RenriTraWall())) {
        RenriTraWallScreen()
    }
    com.bumptech.glide.d_2.p0(this, VideoConfirmationWall(null, null)) {
        VideoConfirmationWallScreen()
    }
    com.bumptech.glide.d_2.p0(this, TimingConfirmationWall(null, null)) {
        TimingConfirmationWallScreen()
    }
    SsoNavigation.registerSsoLoginRoutes(this)
}
