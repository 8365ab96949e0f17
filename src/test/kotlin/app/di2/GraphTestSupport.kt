package app.di2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import app.datastore.EnvironmentStore
import app.thumbnails.ThumbnailMapper
import com.fennovex.officialmotogp.common_domain.entity.Environment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The application's graph, as its component supplier builds it. */
fun appComponent(): AppComponent = ThumbnailMapper(RuntimeEnvironment.getApplication(), 11).get() as AppComponent

/** The application's graph with the app pointed at [server]: the local environment, at the server's address. */
fun localAppComponent(server: StandInServer): AppComponent {
    System.setProperty("motogp.localServerUrl", server.url)
    val component = appComponent()
    runBlocking { (component.environmentStore.get() as EnvironmentStore).setEnvironment(Environment.LOCAL) }
    return component
}

/** A started activity's view model factory, as the app's activities get it from [component]. */
fun graphViewModelFactory(component: AppComponent, activity: ComponentActivity): ViewModelProvider.Factory =
    AppFeatureComponent(component, ViewModelComponent(component)).let {
        HiltViewModelFactory(it.featureFlags(), activity.defaultViewModelProviderFactory, ViewModelCBuilder(component, it.parentComponent))
    }

/** The view models of a new activity's screens, built by [component]'s factory. */
fun graphViewModels(component: AppComponent): ViewModelProvider {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
    return ViewModelProvider(activity.viewModelStore, graphViewModelFactory(component, activity), activity.defaultViewModelCreationExtras)
}
