/*
 * Supplies Koin with a Gson instance in its default configuration.
 */
package com.selvario.pushsdk.di

import com.google.gson.Gson
import org.koin.core.definition.Definition

internal val GsonDefinition: Definition<Gson>
    get() = {
        Gson()
    }
