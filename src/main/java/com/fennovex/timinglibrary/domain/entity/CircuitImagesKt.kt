/*
 * Module-internal string constants; JvmName fixes the Java-facing facade class name as
 * CircuitImagesKt.
 */
@file:JvmName("CircuitImagesKt")

package com.fennovex.timinglibrary.domain.entity

internal const val KEY_DRIZZLE = "drizzle"

internal const val KEY_RAIN = "rain"

internal const val KEY_STORM = "storm_lightning"

internal const val KEY_SUN = "sun"
