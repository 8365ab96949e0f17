/*
 * Orders countries by their names in the device's default language, which is read again on every
 * comparison.
 */
package com.fennovex.motogpapp.ui.view.profile.country

import com.fennovex.motogpapp.ui.model.Country
import java.util.Comparator
import java.util.Locale

class CountryNameComparator : Comparator<Country> {
    override fun compare(country1: Country, country2: Country): Int {
        return compareValues(
            country1.getLocalizedName(Locale.getDefault().language),
            country2.getLocalizedName(Locale.getDefault().language)
        )
    }
}
