@file:JvmName("Queries")

package com.lokalise.sdk.storage.sqlite.query

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.lokalise.sdk.api.poko.LanguageTranslations
import com.lokalise.sdk.utils.ResourceName

internal fun SQLiteDatabase.getAvailableLocales(): Cursor =
    rawQuery("SELECT lang_id, is_default FROM locale_config", null)

/** The key's translation in the bundle's default language. */
internal fun SQLiteDatabase.getDefaultTranslation(key: ResourceName, type: Int): Cursor = rawQuery(
    "SELECT t.key, t.value, t.type, t.lang_id_fk FROM translation t JOIN locale_config l ON t.lang_id_fk = l.lang_id " +
        "WHERE l.is_default = 1 AND t.key = ? AND t.type = ?",
    arrayOf(key.resName, type.toString())
)

internal fun SQLiteDatabase.getGlobalConfig(): Cursor =
    rawQuery("SELECT user_uuid, bundle_id, last_known_app_version FROM global_config", null)

/** The key's translations in every stored language whose id starts with [langId] ("en" finds "en" and "en_GB"). */
internal fun SQLiteDatabase.getTranslations(key: ResourceName, type: Int, langId: String): Cursor = rawQuery(
    "SELECT key, value, type, lang_id_fk FROM translation WHERE key = ? AND type = ? AND (lang_id_fk = ? OR lang_id_fk LIKE ?) " +
        "ORDER BY lang_id_fk",
    arrayOf(key.resName, type.toString(), langId, "${langId}_%")
)

internal fun SQLiteDatabase.insertUserUUID(uuid: String) {
    insert("global_config", null, ContentValues().apply { put("user_uuid", uuid); put("bundle_id", 0L) })
}

internal fun SQLiteDatabase.updateGlobalConfig(uuid: String, version: String) {
    update("global_config", ContentValues().apply { put("last_known_app_version", version) }, "user_uuid = ?", arrayOf(uuid))
}

/**
 * The statements that replace the stored bundle with [bundle], each with its values as parameters:
 * old translations and languages go, the new ones come in and global_config takes the bundle's id.
 */
internal fun insertNewData(userUUID: String, bundleId: Long, bundle: List<LanguageTranslations>): List<Pair<String, Array<Any?>>> =
    buildList {
        add("DELETE FROM translation" to emptyArray())
        add("DELETE FROM locale_config" to emptyArray())
        for (language in bundle) {
            add("INSERT INTO locale_config (lang_id, is_default) VALUES (?, ?)" to arrayOf(language.iso, if (language.isDefault) 1 else 0))
            for (t in language.translations) {
                add("INSERT INTO translation (key, value, type, lang_id_fk) VALUES (?, ?, ?, ?)" to arrayOf(t.key, t.value, t.type, language.iso))
            }
        }
        add("UPDATE global_config SET bundle_id = ? WHERE user_uuid = ?" to arrayOf(bundleId, userUUID))
    }
