/*
 * Turns a flat string-to-string property map into a value of type T.
 */
package com.pl.library.cms.nam.domain.mapper

interface NamPropertiesMapper<T> {
    fun mapFrom(from: Map<String, String>): T
}
