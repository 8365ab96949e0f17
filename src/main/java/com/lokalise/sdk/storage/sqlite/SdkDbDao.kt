package com.lokalise.sdk.storage.sqlite

import com.lokalise.sdk.api.poko.LanguageTranslations
import com.lokalise.sdk.storage.sqlite.model.SdkGlobalConfig
import com.lokalise.sdk.storage.sqlite.model.SdkTranslation
import com.lokalise.sdk.utils.ResourceName

/** The translations database: the user's id, the bundle in use and its translations by language. */
internal interface SdkDbDao {
    fun getAvailableLocales(): Array<String>
    fun getDefaultTranslation(key: ResourceName, type: Int): SdkTranslation?
    fun getGlobalConfig(): SdkGlobalConfig?
    fun getTranslationsContainsLang(key: ResourceName, type: Int, langId: String): Array<SdkTranslation>
    fun saveAppVersion(version: String)
    fun saveNewBundle(bundleId: Long, bundle: List<LanguageTranslations>): Boolean
    fun saveUserUUID(uuid: String)
}
