/*
 * Supplies the NamConfiguration to use for a given app id.
 */
package com.pl.library.cms.nam.domain.entity

interface NamConfigurationProvider {
    fun getNamConfiguration(appId: String): NamConfiguration
}
