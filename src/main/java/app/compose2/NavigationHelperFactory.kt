package app.compose2

import android.content.Context
import navigation.NavigationHelper

// The same function stands in ComposeUtilsKt.kt, which is out of the build (a merged file); when it
// comes in, one of the two goes.
fun Context.createNavigationHelper(): NavigationHelper = NavigationHelper(this)
