/*
 * Returns the first input of reified type T; the cast throws when none matches.
 */
@file:JvmName("NamWidgetInputDataKt")

package com.pl.library.cms.nam.domain.entity

inline fun <reified T: NamWidgetInputData<*>> List<NamWidgetInputData<*>>.getData(): T = find { it is T } as T
