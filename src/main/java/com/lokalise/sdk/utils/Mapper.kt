/*
 * Each reader maps columns by position, so it depends on the column order of the matching SELECT.
 * The single-row readers give null on an empty cursor, and the array readers give an empty array.
 */
package com.lokalise.sdk.utils

import android.database.Cursor
import com.lokalise.sdk.storage.sqlite.model.SdkGlobalConfig
import com.lokalise.sdk.storage.sqlite.model.SdkTranslation

/** Reads the rows of the query cursors into the storage models. */
internal class Mapper {
    /**
     * Only column 0, lang_id, is read, so is_default is dropped. Reading continues from the
     * cursor's current position until moveToNext fails.
     */
    fun parseToAvailableLocales(cursor: Cursor): Array<String> =
        generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList().toTypedArray()

    fun parseToTranslation(cursor: Cursor): SdkTranslation? =
        if (cursor.moveToFirst()) cursor.toTranslation() else null

    fun parseToTranslations(cursor: Cursor): Array<SdkTranslation> =
        generateSequence { if (cursor.moveToNext()) cursor.toTranslation() else null }.toList().toTypedArray()

    fun parseToGlobalConfigDataModel(cursor: Cursor): SdkGlobalConfig? =
        if (cursor.moveToFirst()) {
            // last_known_app_version stays NULL until it is saved, because insertUserUUID leaves
            // it unset; it maps to null, not a string.
            SdkGlobalConfig(cursor.getString(0), cursor.getLong(1), if (cursor.isNull(2)) null else cursor.getString(2))
        } else null

    /**
     * Reads the columns as key, value, type, lang_id_fk, the order both translation queries
     * select.
     */
    private fun Cursor.toTranslation() = SdkTranslation(getString(0), getString(1), getInt(2), getString(3))
}
