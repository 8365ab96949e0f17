/*
 * Builds the country adapter on each call, with countries sorted by localized name and a callback
 * that returns the selection.
 */
package com.fennovex.motogpapp.ui.view.profile.country

class CountryListProvider(private val activity: UserProfileCountriesActivity) : () -> CountryAdapter {
    override fun invoke(): CountryAdapter {
        return CountryAdapter(
            activity.countries.sortedWith(CountryNameComparator()),
            CountrySelectedCallback(activity)
        )
    }
}
