// Stand-in for hilt-navigation-compose (Compose for Android, not served): the view model factory of a
// composable's store owner. A navigation entry gets the activity's Hilt factory (the app's graph, app/di2)
// over its own default factory; any other owner keeps its own default factory (null here); hiltViewModel() takes
// the view model from the owner's store with that factory.
@file:JvmName("HiltViewModelKt")

package androidx.hilt.navigation.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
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

/** The view model of class [VM] in [viewModelStoreOwner]'s store, built by the factory above (hiltViewModel()). */
@Composable
inline fun <reified VM : androidx.lifecycle.ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = androidx.lifecycle.viewmodel.compose.viewModel(VM::class.java, viewModelStoreOwner, key, createHiltViewModelFactory(viewModelStoreOwner))
