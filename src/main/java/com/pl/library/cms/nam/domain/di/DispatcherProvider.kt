package com.pl.library.cms.nam.domain.di

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Callers ask for a dispatcher by role; each implementation chooses the instance.
 */
interface DispatcherProvider {

    fun io(): CoroutineDispatcher
    fun ui(): CoroutineDispatcher
    fun computation(): CoroutineDispatcher
}
