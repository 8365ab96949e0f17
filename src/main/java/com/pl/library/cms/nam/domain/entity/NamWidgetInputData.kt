/*
 * Typed extra input handed to widget loading and picked out by type.
 */
package com.pl.library.cms.nam.domain.entity

interface NamWidgetInputData<T> {

    val data: T

}
