@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.theme2.ThemeColors
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.systemuicontroller.rememberSystemUiController

// MainActivityContent's system bar effects, readable. The same two functions stand compiled in
// SharedUtils.kt's companion (a merged file, out of the build); when it comes in, its two go. Their lambdas
// there (navstate.NavStates.currentEntry, statelambdas.BarVisibility, entries.EntryColor,
// backstack.StackTopLambda, barcolors.BarColorEffect, sheetlambdas.SheetProgress) are in no file: each is the
// derived state or effect written in place below. The only per-destination rule the files give is NavRoute's
// "dark_mode_destination" argument (every destination has it); the bars follow it with the theme's colours.

/** The "dark_mode_destination" argument of the entry's destination (NavRoute): its screen is dark. */
private fun NavBackStackEntry?.isDarkDestination(): Boolean =
    this?.arguments?.getBoolean("dark_mode_destination", false) ?: false

/** The bar colour of an entry: the surface of the theme it is shown in (as AppTheme tints the status bar). */
private fun NavBackStackEntry?.barColor(): Color =
    if (isDarkDestination()) ThemeColors.SchemeLight.surface else ThemeColors.SchemeDark.surface

/** The bars' icons follow the global controller's current destination: light on a dark one, dark otherwise. */
@Composable
fun observeGlobalNav(globalNavController: NavHostController) {
    val systemUiController = rememberSystemUiController()
    val currentGlobalEntry by globalNavController.currentBackStackEntryAsState()
    val dark by remember { derivedStateOf { currentGlobalEntry.isDarkDestination() } }
    LaunchedEffect(dark, systemUiController) {
        systemUiController.systemBarsDarkContentEnabled = !dark
    }
}

/**
 * While the bottom sheet shows, the status bar takes the colour of the global controller's current
 * destination and the navigation bar that of the top of its back stack (the sheet's own entry).
 */
@Composable
fun bottomSheetHost(bottomSheetNavigator: BottomSheetNavigator, globalNavController: NavHostController) {
    if (!bottomSheetNavigator.navigatorSheetState.isVisible) return
    val systemUiController = rememberSystemUiController()
    val currentGlobalEntry by globalNavController.currentBackStackEntryAsState()
    val backStack by globalNavController.currentBackStack.collectAsState()
    val navigationBarColor = backStack.lastOrNull().barColor()
    val statusBarColor = currentGlobalEntry.barColor()
    LaunchedEffect(statusBarColor, navigationBarColor, systemUiController) {
        systemUiController.setStatusBarColor(statusBarColor, darkIcons = statusBarColor.luminance() > 0.5f)
        systemUiController.setNavigationBarColor(navigationBarColor, darkIcons = navigationBarColor.luminance() > 0.5f)
    }
}
