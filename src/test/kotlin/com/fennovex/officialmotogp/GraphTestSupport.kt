package com.fennovex.officialmotogp

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.graphViewModelFactory
import app.di2.localAppComponent
import org.robolectric.Robolectric
import standin.StandInServer

/**
 * The view model [type] as an activity's factory builds it through the application's graph, with the
 * app pointed at [server] (the local environment); [arguments] are the screen's arguments.
 */
fun <T : ViewModel> viewModelThroughGraph(type: Class<T>, server: StandInServer, arguments: Intent = Intent()): T {
    val component = localAppComponent(server)
    val activity = Robolectric.buildActivity(ComponentActivity::class.java, arguments).create().get()
    return ViewModelProvider(activity.viewModelStore, graphViewModelFactory(component, activity), activity.defaultViewModelCreationExtras)[type]
}
