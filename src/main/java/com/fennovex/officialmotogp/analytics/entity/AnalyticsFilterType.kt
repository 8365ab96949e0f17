package com.fennovex.officialmotogp.analytics.entity

/** Which of the video hub's filters a choice was made in. */
enum class AnalyticsFilterType { Type, Year, Event, Category }
