// Stand-in for hilt-android's component builder interfaces (hilt-android is not served); the app's
// generated graph (app/di2) implements them.
package dagger.hilt.android.internal.builders

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

interface ActivityRetainedComponentBuilder {
    fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder
    fun build(): ActivityRetainedComponent
}

interface ActivityComponentBuilder {
    fun activity(activity: Activity): ActivityComponentBuilder
    fun build(): ActivityComponent
}
