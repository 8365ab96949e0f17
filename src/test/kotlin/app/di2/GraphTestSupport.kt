package app.di2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.thumbnails.ThumbnailMapper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The application's graph, as its component supplier builds it. */
fun appComponent(): AppComponent = ThumbnailMapper(RuntimeEnvironment.getApplication(), 11).get() as AppComponent

/** A started activity's view model factory, as the app's activities get it from [component]. */
fun graphViewModelFactory(component: AppComponent, activity: ComponentActivity): ViewModelProvider.Factory =
    AppFeatureComponent(component, ViewModelComponent(component)).hiltInternalFactoryFactory
        .fromActivity(activity, activity.defaultViewModelProviderFactory)

/** The view models of a new activity's screens, built by [component]'s factory. */
fun graphViewModels(component: AppComponent): ViewModelProvider {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
    return ViewModelProvider(activity.viewModelStore, graphViewModelFactory(component, activity), activity.defaultViewModelCreationExtras)
}
