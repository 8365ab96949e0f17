/*
 * Defines the navigation menu entries, each pairing an active icon, an inactive icon, a title
 * string resource and the Screen it opens. values() returns the entries in their declared order,
 * Account first and Search last.
 */
package com.fennovex.motogpapp.ui.view.screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fennovex.officialmotogp.R

/**
 * Each entry holds a Screen value rather than a route string. None of these five screens declares
 * arguments, so invoking one gives its bare name, for example Screen.Live() gives "Live".
 */
enum class MenuItem(
    @DrawableRes val iconActive: Int,
    @DrawableRes val iconInactive: Int,
    @StringRes val title: Int,
    val screen: Screen
) {
    Account(
        iconActive = R.drawable.ic_menu_account_active,
        iconInactive = R.drawable.ic_menu_account_inactive,
        title = R.string.menu_item_my_account,
        screen = Screen.Account
    ),
    CurrentSeason(
        iconActive = R.drawable.ic_menu_current_season_active,
        iconInactive = R.drawable.ic_menu_current_season_inactive,
        title = R.string.menu_item_current_season,
        screen = Screen.CurrentSeason
    ),
    Live(
        iconActive = R.drawable.ic_menu_live_active,
        iconInactive = R.drawable.ic_menu_live_inactive,
        title = R.string.menu_item_live,
        screen = Screen.Live
    ),
    Archive(
        iconActive = R.drawable.ic_menu_archive_active,
        iconInactive = R.drawable.ic_menu_archive_inactive,
        title = R.string.menu_item_archive,
        screen = Screen.Archive
    ),
    Search(
        iconActive = R.drawable.ic_menu_search_active,
        iconInactive = R.drawable.ic_menu_search_inactive,
        title = R.string.menu_item_search,
        screen = Screen.Search
    )
}
