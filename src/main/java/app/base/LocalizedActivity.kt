/*
 * Wraps the base context of every subclass activity with the Lokalise wrapper; the override is
 * final, so subclasses cannot skip it.
 */
package app.base

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.lokalise.sdk.LokaliseContextWrapper

abstract class LocalizedActivity : FragmentActivity() {

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }
}
