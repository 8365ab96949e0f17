/*
 * Registers a NotificationIdGeneratorImpl with Koin; its constructor takes no dependencies to
 * resolve.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.NotificationIdGenerator
import com.selvario.pushsdk.business.NotificationIdGeneratorImpl
import org.koin.core.definition.Definition

internal val NotificationIdGeneratorDefinition: Definition<NotificationIdGenerator>
    get() = {
        NotificationIdGeneratorImpl()
    }
