/*
 * Builds an ActivityManagerImpl for Koin, resolving both the Android activity manager and the
 * context from the container.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.ActivityManager
import com.selvario.pushsdk.business.ActivityManagerImpl
import org.koin.core.definition.Definition

internal val ActivityManagerDefinition: Definition<ActivityManager>
    get() = {
        ActivityManagerImpl(
            activityManager = get(),
            context = get()
        )
    }
