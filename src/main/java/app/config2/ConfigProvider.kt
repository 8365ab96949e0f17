/*
 * Backs a SettingsProvider with a "config" SettingsSource over prefs, using a Config factory.
 */
package app.config2

import preferences.Preferences

import settings.SettingsProvider
import settings.SettingsSource

internal open class ConfigProvider(prefs: Preferences) : SettingsProvider(SettingsSource({ Config() }, "config", prefs))
