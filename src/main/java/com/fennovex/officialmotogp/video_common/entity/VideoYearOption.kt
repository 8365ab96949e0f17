package com.fennovex.officialmotogp.video_common.entity

import app.placeholder.TextValue
import com.fennovex.officialmotogp.R

/** A season that the video hub's filter offers: all of them ("0") or one year. */
sealed class VideoYearOption(val id: String, val label: TextValue) {
    data object AllYearsOption : VideoYearOption("0", TextValue(resId = R.string.all_years_filter))

    data class YearOption(val year: Int) : VideoYearOption(year.toString(), TextValue(year.toString()))
}
