package com.fennovex.timinglibrary.domain.model

/** A circuit's track image and its background image for each weather condition, by name. */
data class TrackImages(
    val trackUrl: String,
    val backgrounds: Map<String, String>,
)
