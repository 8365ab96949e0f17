/*
 * Provides a Coil ImageLoader to Koin by passing the Android context to getImageLoader.
 */
package com.selvario.pushsdk.di

import coil.ImageLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val ImageLoaderDefinition: Definition<ImageLoader>
    get() = {
        getImageLoader(context = androidContext())
    }
