/*
 * Screen result whose properties take whatever type its mapper produces.
 */
package com.pl.library.cms.nam.domain.entity

data class NamScreenEntity<T>(
    val properties: T
)
