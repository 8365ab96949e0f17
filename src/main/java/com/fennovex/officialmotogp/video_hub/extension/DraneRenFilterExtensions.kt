package com.fennovex.officialmotogp.video_hub.extension

import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenFilter

/** The filters with their options shown loading ([isLoading]) or not. */
fun List<DraneRenFilter>.updateFilterSelection(isLoading: Boolean): List<DraneRenFilter> = map { it.withLoading(isLoading) }
