/*
 * Orders Country objects alphabetically by their name in the device's default language.
 */
package com.fennovex.motogpapp.ui.view.profile.phonecode

import com.fennovex.motogpapp.ui.model.Country
import java.util.Locale

class CountryNameComparator<T> : Comparator<T> {

    override fun compare(first: T?, second: T?): Int {
        // Any null or non-Country argument makes this cast throw.
        val firstCountry = first as Country
        val secondCountry = second as Country

        val firstCountryName = firstCountry.getName(Locale.getDefault().language)
        val secondCountryName = secondCountry.getName(Locale.getDefault().language)

        // Plain String comparison, so case matters.
        return compareValues(firstCountryName, secondCountryName)
    }
}
