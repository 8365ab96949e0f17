/*
 * Returns the picked country code as an OK result under "extra_country", then finishes the
 * activity.
 */
package com.fennovex.motogpapp.ui.view.profile.country

import android.app.Activity
import android.content.Intent

class CountrySelectedCallback(private val activity: Activity) : (String) -> Unit {
    override fun invoke(code: String) {
        val result = Intent()
        result.putExtra("extra_country", code)
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
