package com.fennovex.officialmotogp

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.datastore.EnvironmentStore
import app.di2.AppComponent
import app.di2.AppFeatureComponent
import app.di2.ViewModelComponent
import app.thumbnails.ThumbnailMapper
import com.fennovex.officialmotogp.common_domain.entity.Environment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/**
 * The view model [type] as an activity's factory builds it through the application's graph, with the
 * app pointed at [server] (the local environment); [arguments] are the screen's arguments.
 */
fun <T : ViewModel> viewModelThroughGraph(type: Class<T>, server: StandInServer, arguments: Intent = Intent()): T {
    System.setProperty("motogp.localServerUrl", server.url)
    val component = ThumbnailMapper(RuntimeEnvironment.getApplication(), 11).get() as AppComponent
    runBlocking { (component.environmentStore.get() as EnvironmentStore).setEnvironment(Environment.LOCAL) }
    val activity = Robolectric.buildActivity(ComponentActivity::class.java, arguments).create().get()
    val factory = AppFeatureComponent(component, ViewModelComponent(component)).hiltInternalFactoryFactory
        .fromActivity(activity, activity.defaultViewModelProviderFactory)
    return ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[type]
}
