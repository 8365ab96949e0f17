package com.pl.library.cms.nam.domain.di

import sa0.z_2

/**
 * Callers ask for a z_2 by role; each implementation chooses the instance.
 */
interface DispatcherProvider {

    fun io(): z_2
    fun ui(): z_2
    fun computation(): z_2
}
