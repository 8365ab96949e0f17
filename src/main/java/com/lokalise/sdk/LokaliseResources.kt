package com.lokalise.sdk

import android.content.Context
import com.lokalise.sdk.storage.sqlite.SdkDbDao
import com.lokalise.sdk.storage.sqlite.SdkDbDaoImpl
import com.lokalise.sdk.utils.toResName

/**
 * The app's strings as Lokalise translates them: the stored bundle's translation for the device's
 * language wins, then the bundle's default language, then the string packed in the app.
 */
class LokaliseResources(context: Context) {
    private val context: Context = context.applicationContext ?: context

    fun getString(id: Int): String {
        val key = context.resources.getResourceEntryName(id).toResName()
        val language = context.resources.configuration.locales[0].language
        val db = database(context)
        val translation = db.getTranslationsContainsLang(key, TYPE_STRING, language).firstOrNull()
            ?: db.getDefaultTranslation(key, TYPE_STRING)
        return translation?.value ?: context.getString(id)
    }

    internal companion object {
        /** The translation type of a plain string. */
        const val TYPE_STRING = 0

        private var db: SdkDbDao? = null
        private var dbContext: Context? = null

        /** The translations database of the application (one per process). */
        @Synchronized
        fun database(context: Context): SdkDbDao {
            val app = context.applicationContext ?: context
            if (dbContext !== app) {
                db = SdkDbDaoImpl(app)
                dbContext = app
            }
            return db!!
        }
    }
}
