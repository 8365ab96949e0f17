// Stand-in for hilt-android's component managers (hilt-android is not served): they create the app's
// generated components (app/di2) on first use, through the entry points that those components implement,
// and keep them: the application's for the process, the retained one in a ViewModel of the activity.
package dagger.hilt.android.internal.managers

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.internal.GeneratedComponentManager

/** Creates the application's component. */
fun interface ComponentSupplier {
    fun get(): Any
}

class ApplicationComponentManager(private val componentCreator: ComponentSupplier) : GeneratedComponentManager<Any> {
    @Volatile
    private var component: Any? = null
    private val componentLock = Any()

    override fun generatedComponent(): Any {
        component?.let { return it }
        synchronized(componentLock) {
            return component ?: componentCreator.get().also { component = it }
        }
    }
}

/** Holds the creation extras from which the retained component's SavedStateHandle is made. */
class SavedStateHandleHolder(private var extras: CreationExtras?) {
    fun isInvalid(): Boolean = extras == null

    fun setExtras(extras: CreationExtras) {
        this.extras = extras
    }

    fun clear() {
        extras = null
    }
}

class ActivityRetainedComponentManager(private val activity: ComponentActivity) : GeneratedComponentManager<Any> {
    interface ActivityRetainedComponentBuilderEntryPoint {
        fun retainedComponentBuilder(): ActivityRetainedComponentBuilder
    }

    /** Keeps the retained component across configuration changes. */
    class ActivityRetainedComponentViewModel(val component: Any, val savedStateHandleHolder: SavedStateHandleHolder) : ViewModel()

    @Volatile
    private var component: ActivityRetainedComponentViewModel? = null

    private fun viewModel(): ActivityRetainedComponentViewModel {
        component?.let { return it }
        synchronized(this) {
            component?.let { return it }
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    val holder = SavedStateHandleHolder(extras)
                    val built = EntryPoints.get(activity.application, ActivityRetainedComponentBuilderEntryPoint::class.java)
                        .retainedComponentBuilder().savedStateHandleHolder(holder).build()
                    @Suppress("UNCHECKED_CAST")
                    return ActivityRetainedComponentViewModel(built, holder) as T
                }
            }
            return ViewModelProvider(activity, factory)[ActivityRetainedComponentViewModel::class.java].also { component = it }
        }
    }

    override fun generatedComponent(): Any = viewModel().component

    fun getSavedStateHandleHolder(): SavedStateHandleHolder = viewModel().savedStateHandleHolder
}

class ActivityComponentManager(private val activity: Activity) : GeneratedComponentManager<Any> {
    interface ActivityComponentBuilderEntryPoint {
        fun activityComponentBuilder(): ActivityComponentBuilder
    }

    @Volatile
    private var component: Any? = null
    private val activityRetainedComponentManager = ActivityRetainedComponentManager(activity as ComponentActivity)

    override fun generatedComponent(): Any {
        component?.let { return it }
        synchronized(this) {
            return component ?: createComponent().also { component = it }
        }
    }

    private fun createComponent(): Any {
        check(activity.application is GeneratedComponentManager<*>) {
            "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + activity.application.javaClass
        }
        return EntryPoints.get(activityRetainedComponentManager, ActivityComponentBuilderEntryPoint::class.java)
            .activityComponentBuilder().activity(activity).build()
    }

    fun getSavedStateHandleHolder(): SavedStateHandleHolder = activityRetainedComponentManager.getSavedStateHandleHolder()
}
