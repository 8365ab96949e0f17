// Stand-in for hilt-navigation-compose (Compose for Android, not served): the view model factory of a
// composable's store owner. A navigation entry gets the activity's Hilt factory (the app's graph, app/di2)
// over its own default factory; any other owner keeps its own default factory (null here).
@file:JvmName("HiltViewModelKt")

package androidx.hilt.navigation.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

@Composable
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    if (viewModelStoreOwner !is NavBackStackEntry) return null
    var context: Context = LocalContext.current
    while (context !is ComponentActivity) {
        context = (context as? ContextWrapper)?.baseContext
            ?: throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: $context")
    }
    return DefaultViewModelFactories.getActivityFactory(context, viewModelStoreOwner.defaultViewModelProviderFactory)
}

/** The view model of [VM] in the owner's store (a navigation entry's, by default the composition's), built by the app's graph. */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = viewModel(VM::class.java, viewModelStoreOwner, key, createHiltViewModelFactory(viewModelStoreOwner))
