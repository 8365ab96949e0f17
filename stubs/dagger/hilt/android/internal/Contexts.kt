// Stand-in for hilt-android's Contexts (hilt-android is not served): finds the Application behind a context,
// as the injected broadcast receivers ask for it.
package dagger.hilt.android.internal

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

object Contexts {
    @JvmStatic
    fun getApplication(context: Context): Application {
        var current: Context = context
        while (current !is Application) {
            current = (current as? ContextWrapper)?.baseContext
                ?: throw IllegalStateException("Could not find an Application in the given context: $context")
        }
        return current
    }
}
