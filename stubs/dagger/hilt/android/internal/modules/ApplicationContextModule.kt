// Stand-in for hilt-android's ApplicationContextModule (hilt-android is not served): hands the
// application to the app's component.
package dagger.hilt.android.internal.modules

import android.app.Application
import android.content.Context

class ApplicationContextModule(private val applicationContext: Context) {
    fun provideContext(): Context = applicationContext

    fun provideApplication(): Application = applicationContext.applicationContext as Application
}
