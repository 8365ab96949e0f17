package app.model.defaults

import androidx.compose.runtime.Composable

import app.navhost.AppNavHost

import app.navigation.NavHostBuilder

import app.logging.resolveStartDestination

import app.sso.SsoNavigation

import androidx.compose.ui.Modifier

@Composable
fun WallNavHost(
    modifier: Modifier,
    startDestination: BaseSettings
) {
    // The registration lambda gets the same startDestination, which the pass walls are resolved
    // against.
    AppNavHost(modifier, startDestination, { registerWalls(startDestination) })
}

fun NavHostBuilder.registerWalls(startDestination: BaseSettings) {
    // Pass walls go through resolveStartDestination with the start destination; the confirmation walls
    // below are registered directly with null arguments.
    utils.BaseHelper.bindPager(this, resolveStartDestination(startDestination, VideoBravaTor(null))) {
        VideoBravaTorScreen()
    }
    utils.BaseHelper.bindPager(this, resolveStartDestination(startDestination, RenriTraWall())) {
        RenriTraWallScreen()
    }
    utils.BaseHelper.bindPager(this, VideoConfirmationWall(null, null)) {
        VideoConfirmationWallScreen()
    }
    utils.BaseHelper.bindPager(this, TimingConfirmationWall(null, null)) {
        TimingConfirmationWallScreen()
    }
    SsoNavigation.registerSsoLoginRoutes(this)
}
