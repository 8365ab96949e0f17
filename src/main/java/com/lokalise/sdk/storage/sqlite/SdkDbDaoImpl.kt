/*
 * Stores and reads localization data in a local SQLite database with three tables: a global config
 * row keyed by user UUID, one row per language, and translation rows linked to a language. Each
 * read opens a readable database, runs a query helper and hands the cursor to Mapper inside use,
 * so the cursor is closed afterward. saveNewBundle and saveAppVersion first read the global config
 * and write nothing when it is missing. Any change of schema version drops and recreates every
 * table instead of migrating data.
 */
package com.lokalise.sdk.storage.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lokalise.sdk.api.poko.LanguageTranslations
import com.lokalise.sdk.storage.sqlite.model.SdkGlobalConfig
import com.lokalise.sdk.storage.sqlite.model.SdkTranslation
import com.lokalise.sdk.storage.sqlite.query.getAvailableLocales
import com.lokalise.sdk.storage.sqlite.query.getDefaultTranslation
import com.lokalise.sdk.storage.sqlite.query.getGlobalConfig
import com.lokalise.sdk.storage.sqlite.query.getTranslations
import com.lokalise.sdk.storage.sqlite.query.insertNewData
import com.lokalise.sdk.storage.sqlite.query.insertUserUUID
import com.lokalise.sdk.storage.sqlite.query.updateGlobalConfig
import com.lokalise.sdk.utils.LogType.LOKALISE_SQLITE
import com.lokalise.sdk.utils.LogType.SDK
import com.lokalise.sdk.utils.Logger
import com.lokalise.sdk.utils.Mapper
import com.lokalise.sdk.utils.ResourceName
import java.util.Arrays

/** SdkDbDao implementation */
internal class SdkDbDaoImpl(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION), SdkDbDao {

    companion object {
        private const val DATABASE_NAME = "lokalise.db"
        private const val DATABASE_VERSION = 1
    }

    private val mapper: Mapper = Mapper()

    private fun createDb(db: SQLiteDatabase?) {
        db?.run {
            execSQL("CREATE TABLE global_config (user_uuid TEXT PRIMARY KEY,bundle_id INTEGER,last_known_app_version TEXT)")
            execSQL("CREATE TABLE locale_config (lang_id TEXT PRIMARY KEY,is_default INTEGER)")
            // Each translation row points at its language through lang_id_fk, which holds a
            // locale_config lang_id.
            execSQL("CREATE TABLE translation (_id INTEGER PRIMARY KEY AUTOINCREMENT,key TEXT,value TEXT,type INTEGER,lang_id_fk TEXT,FOREIGN KEY(lang_id_fk) REFERENCES locale_config(lang_id))")
            // The index covers the same three columns that translation lookups filter on: key,
            // type and language.
            execSQL("CREATE INDEX IF NOT EXISTS index_translation ON translation (key, type, lang_id_fk)")
        }
    }

    /**
     * Runs one statement in its own transaction and reports failure as false instead of throwing;
     * a failed statement is rolled back because endTransaction runs without
     * setTransactionSuccessful having been called.
     */
    private fun executeQuery(query: String, args: Array<Any?>): Boolean = writableDatabase.run {
        beginTransaction()
        try {
            Logger.printDebug(LOKALISE_SQLITE, "Execute query: $query")
            execSQL(query, args)
            setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
            // This return leaves executeQuery itself, and the finally block still ends the
            // transaction first.
            return false
        } finally {
            endTransaction()
        }
        // The value of run, reached only when execSQL did not throw.
        true
    }

    private fun purgeDb(db: SQLiteDatabase?) = db?.run {
        // translation is dropped first because its rows refer to locale_config.
        execSQL("DROP TABLE IF EXISTS translation")
        execSQL("DROP TABLE IF EXISTS locale_config")
        execSQL("DROP TABLE IF EXISTS global_config")
    }

    private fun refreshDb(db: SQLiteDatabase?) {
        // The purge must come first, since createDb uses plain CREATE TABLE, which fails on a
        // table that already exists.
        purgeDb(db)
        createDb(db)
    }

    override fun getAvailableLocales(): Array<String> {
        val cursor = readableDatabase.getAvailableLocales()
        val ids =
            cursor.use { mapper.parseToAvailableLocales(cursor) }
        Logger.printDebug(LOKALISE_SQLITE, "Available locales --> ${Arrays.toString(ids)}")
        return ids
    }

    /**
     * Synchronized on this instance, so the two translation lookups never run at the same time,
     * while the locale and config reads are not locked.
     */
    @Synchronized
    override fun getDefaultTranslation(key: ResourceName, type: Int): SdkTranslation? {
        Logger.printDebug(
            LOKALISE_SQLITE,
            "Get default translation(key='$key', type='$type')"
        )
        val cursor = readableDatabase.getDefaultTranslation(key, type)
        val translate =
            cursor.use { mapper.parseToTranslation(cursor) }
        Logger.printDebug(LOKALISE_SQLITE, "Default translation --> $translate")
        return translate
    }

    override fun getGlobalConfig(): SdkGlobalConfig? {
        val cursor = readableDatabase.getGlobalConfig()
        val globalConfig = cursor.use { mapper.parseToGlobalConfigDataModel(cursor) }.also {
            Logger.printDebug(LOKALISE_SQLITE, "Global config --> $it")
        }
        return globalConfig
    }

    @Synchronized
    override fun getTranslationsContainsLang(
        key: ResourceName,
        type: Int,
        langId: String
    ): Array<SdkTranslation> {
        Logger.printDebug(
            SDK,
            "Getting translations for: language='$langId', key='$key', type='$type'"
        )
        val cursor = readableDatabase.getTranslations(key, type, langId)
        val translations = cursor.use { mapper.parseToTranslations(cursor) }
        Logger.printDebug(LOKALISE_SQLITE, "Translations --> ${Arrays.toString(translations)}")
        return translations
    }

    /**
     * SQLiteOpenHelper calls this only when the database does not exist yet.
     */
    override fun onCreate(db: SQLiteDatabase?) = createDb(db)

    /**
     * Going down a version wipes all stored translations and config, the same as going up.
     */
    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) = refreshDb(db)

    override fun onOpen(db: SQLiteDatabase?) {
        // Write-ahead logging is switched off on every open, before the base class finishes
        // opening.
        db?.disableWriteAheadLogging()
        super.onOpen(db)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) = refreshDb(db)

    override fun saveAppVersion(version: String) {
        Logger.printDebug(LOKALISE_SQLITE, "Save app version")
        // Without a config row there is no UUID to update, so the version is dropped and only a
        // log line records it.
        getGlobalConfig()?.also {
            writableDatabase.updateGlobalConfig(it.userUUID, version)
        } ?: run {
            Logger.printDebug(LOKALISE_SQLITE, "Failed saving last known app version")
        }
    }

    override fun saveNewBundle(bundleId: Long, bundle: List<LanguageTranslations>): Boolean {
        Logger.printDebug(LOKALISE_SQLITE, "Save new bundle")

        getGlobalConfig()?.also {
            // insertNewData returns pairs of SQL text and bind arguments.
            val queries = insertNewData(it.userUUID, bundleId, bundle)
            for ((query, args) in queries) {
                // Each statement commits on its own, so a failure stops the loop but leaves the
                // earlier statements saved.
                val result = executeQuery(query, args)
                // Non-local return: this exits saveNewBundle, not only the also block.
                if (!result) return false
            }
        } ?: run {
            Logger.printDebug(LOKALISE_SQLITE, "User UUID couldn't be read")
            return false
        }

        Logger.printDebug(LOKALISE_SQLITE, "New data was successfully saved")
        return true
    }

    override fun saveUserUUID(uuid: String) {
        Logger.printDebug(LOKALISE_SQLITE, "Save user UUID")
        // This write skips executeQuery, so it has no transaction wrapper here and reports no
        // result.
        writableDatabase.insertUserUUID(uuid)
    }
}
