/*
 * Supplies the kotlinx.serialization KSerializer for OnboardingPreferences by delegating to its
 * companion object's serializer() method.
 */
package com.fennovex.officialmotogp.onboarding_data.datastore;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OnboardingPreferencesSerializer {
    @NotNull
    public final KSerializer<OnboardingPreferences> serializer() {
        return OnboardingPreferences.Companion.serializer();
    }
}
