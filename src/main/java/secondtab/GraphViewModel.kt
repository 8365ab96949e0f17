package secondtab

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The view model of class [VM] in the store of the composition's owner (the navigation entry), built by the
 * app's graph, as hilt-navigation-compose's hiltViewModel() gives it.
 */
@Composable
inline fun <reified VM : ViewModel> graphViewModel(): VM {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    return viewModel(VM::class.java, owner, null, createHiltViewModelFactory(owner))
}
