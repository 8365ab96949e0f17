/*
 * Builds a new child component on each call from required inputs. Each setter stores its non-null
 * argument and returns the builder, so calls can be chained. Every setter must be called before
 * build, which throws if a required input is still unset. The ViewModelComponent from
 * ActivityRetainedCBuilder is passed to the other two builders as retainedComponent, so their
 * components share it with appComponent.
 */
package app.di2

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.pl.library.cms.nam.data.NamModule
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions

/**
 * Builders of the child components: the retained component of an activity (ViewModelComponent),
 * the activity's component (AppFeatureComponent) and the component of one view model
 * (NamComponent). Each build call makes a new component.
 */
class ActivityRetainedCBuilder(private val appComponent: AppComponent) : ActivityRetainedComponentBuilder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedCBuilder {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
        return this
    }

    override fun build(): ViewModelComponent {
        // Build needs the holder to be set even though the component is made from appComponent
        // alone; if savedStateHandleHolder was never called, Dagger's checkBuilderRequirement
        // throws IllegalStateException.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
        return ViewModelComponent(appComponent)
    }
}

class ActivityCBuilder(
    private val appComponent: AppComponent,
    private val retainedComponent: ViewModelComponent,
) : ActivityComponentBuilder {
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityCBuilder {
        this.activity = Preconditions.checkNotNull(activity)
        return this
    }

    override fun build(): AppFeatureComponent {
        // The activity also only has to be set: the new component gets the app and retained
        // components, not the activity.
        Preconditions.checkBuilderRequirement(activity, Activity::class.java)
        return AppFeatureComponent(appComponent, retainedComponent)
    }
}

class ViewModelCBuilder(
    private val appComponent: AppComponent,
    private val retainedComponent: ViewModelComponent,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
        this.savedStateHandle = Preconditions.checkNotNull(handle)
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
        return this
    }

    override fun build(): NamComponent {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
        // Both inputs must be set, but only the handle is passed on, so build throws if
        // viewModelLifecycle was never called.
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
        // The !! cannot fail, because the check two lines above has already thrown if the handle
        // is null.
        return NamComponent(appComponent, retainedComponent, NamModule(), savedStateHandle!!)
    }
}
