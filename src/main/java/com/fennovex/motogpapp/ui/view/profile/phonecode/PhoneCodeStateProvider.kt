/*
 * Builds the state for the phone code picker. It loads countries from the activity, keeps those
 * whose first phone code is non-empty, sorts them by localized name and maps each one to an item
 * with a leading plus. The selection callback hands the chosen value back as a RESULT_OK result
 * and closes the activity.
 */
package com.fennovex.motogpapp.ui.view.profile.phonecode

import android.app.Activity
import android.content.Intent
import com.fennovex.motogpapp.ui.model.Country
import com.fennovex.motogpapp.ui.model.PhoneCodeItem
import java.util.Locale

class PhoneCodeStateProvider(private val activity: UserProfilePhoneCodesActivity) {
    fun buildPhoneCodeState(): PhoneCodeState {
        val countries: List<Country> = activity.loadCountries()

        return with(countries) {
            // The first filter keeps first() from throwing on an empty list. The second drops
            // countries whose first code is an empty string.
            filter { it.phoneCodes.isNotEmpty() }
                .filter { it.phoneCodes.first().isNotEmpty() }
                .sortedWith(CountryNameComparator())
                .map {
                    PhoneCodeItem(
                        name = it.getName(Locale.getDefault().language),
                        phoneCode = "+${it.phoneCodes.first()}"
                    )
                }
                .let { phoneCodes ->
                    PhoneCodeState(phoneCodes) {
                        val data = Intent()
                        // Whatever value the callback receives is stored under "extra_country".
                        data.putExtra("extra_country", it)
                        activity.setResult(Activity.RESULT_OK, data)
                        activity.finish()
                    }
                }
        }
    }
}
