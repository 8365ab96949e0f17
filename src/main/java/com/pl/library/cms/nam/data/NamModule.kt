/*
 * Wires the data layer by building a NamRepository from a configuration provider, a widget
 * provider and the application context.
 */
package com.pl.library.cms.nam.data

import android.content.Context
import com.pl.library.cms.nam.data.repository.NamRepositoryImpl
import com.pl.library.cms.nam.domain.entity.NamConfigurationProvider
import com.pl.library.cms.nam.domain.entity.NamWidgetProvider
import com.pl.library.cms.nam.domain.repository.NamRepository

class NamModule {
    fun provideRepository(
        configuration: NamConfigurationProvider,
        namWidgetProvider: NamWidgetProvider,
        applicationContext: Context
    ): NamRepository {
        // The same configuration is passed both to the repository and to the Apollo cached
        // provider.
        return NamRepositoryImpl(
            configuration, namWidgetProvider, ApolloCachedProvider(configuration, applicationContext)
        )
    }
}
