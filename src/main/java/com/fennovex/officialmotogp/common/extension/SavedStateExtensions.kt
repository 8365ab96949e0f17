package com.fennovex.officialmotogp.common.extension

import androidx.lifecycle.SavedStateHandle

/** The screen argument saved under [key], or null when the screen was opened without it. */
fun <T> SavedStateHandle.savedStateValue(key: String): T? = get<T>(key)

/** The screen argument saved under [key], or [default] when the screen was opened without it. */
fun <T> SavedStateHandle.savedStateValue(key: String, default: T): T = get<T>(key) ?: default
