package com.ramcosta.composedestinations.annotation

import kotlin.reflect.KClass

/**
 * Stand-in for compose-destinations' destination marker (the library is not served): it marks a composable as a
 * navigation destination with its [style], from which the library's code generator writes the routes. No
 * generator runs here: the app's navigation graphs register their destinations themselves.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class Destination(val style: KClass<*>)
