/*
 * Widget load state; Loading and Empty extend Nothing, so covariance lets them fit any T.
 */
package com.pl.library.cms.nam.domain.entity

sealed class NamWidgetDataType<out T> {

    object Loading: NamWidgetDataType<Nothing>()
    data class Empty<T>(val error: T? = null): NamWidgetDataType<Nothing>()
    data class Data<T>(val value: T): NamWidgetDataType<T>()

}
