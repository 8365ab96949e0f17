/*
 * Forwards deleting a named preferences store to Context.deleteSharedPreferences, returning its
 * result.
 */
package app.storage

import android.content.Context

object SharedPrefsUtils {
    @JvmStatic
    fun deleteSharedPreferences(context: Context, name: String): Boolean {
        return context.deleteSharedPreferences(name)
    }
}
