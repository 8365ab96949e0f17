// Stand-in for hilt-android's view model factories (hilt-android is not served): a view model whose class
// is a key of the activity component's view model keys is built by the app's ViewModel component (app/di2),
// with a SavedStateHandle from the creation extras; any other goes to the delegate factory.
package dagger.hilt.android.internal.lifecycle

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.EntryPoints
import dagger.internal.Provider

/** Builds the ViewModel component of one view model. */
interface ViewModelComponentBuilder {
    fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder
    fun build(): Any
}

class HiltViewModelFactory(
    private val hiltViewModelKeys: Map<Class<*>, Boolean>,
    private val delegateFactory: ViewModelProvider.Factory,
    private val viewModelComponentBuilder: ViewModelComponentBuilder,
) : ViewModelProvider.Factory {
    interface ViewModelFactoriesEntryPoint {
        fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>>
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        if (!hiltViewModelKeys.containsKey(modelClass)) return delegateFactory.create(modelClass, extras)
        val component = viewModelComponentBuilder.savedStateHandle(extras.createSavedStateHandle()).build()
        val provider = EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java).getHiltViewModelMap()[modelClass]
            ?: throw IllegalStateException("Expected the @HiltViewModel-annotated class '${modelClass.name}' to be available in the multi-binding of @HiltViewModelMap but none was found.")
        @Suppress("UNCHECKED_CAST")
        return provider.get() as T
    }
}

class InternalFactoryFactory(
    private val keySet: Map<Class<*>, Boolean>,
    private val viewModelComponentBuilder: ViewModelComponentBuilder,
) {
    fun fromActivity(activity: ComponentActivity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        HiltViewModelFactory(keySet, delegateFactory, viewModelComponentBuilder)
}

object DefaultViewModelFactories {
    interface ActivityEntryPoint {
        fun getHiltInternalFactoryFactory(): InternalFactoryFactory
    }

    @JvmStatic
    fun getActivityFactory(activity: ComponentActivity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        EntryPoints.get(activity, ActivityEntryPoint::class.java).getHiltInternalFactoryFactory().fromActivity(activity, delegateFactory)
}
