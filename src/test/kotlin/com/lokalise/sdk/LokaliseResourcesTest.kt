/*
 * Checks Lokalise string storage and lookup. Bundles are parsed with Gson into
 * LanguageTranslations and saved through SdkDbDaoImpl; LokaliseResources and the app's activities
 * then resolve strings from them by the device language. The database holds one bundle at a time,
 * so a new save replaces the old one. A user UUID has to be saved before the app version shows up
 * in the global config. Each test writes its own rows first, and the assertions rely on
 * saveUserUUID coming before the other saves.
 */
package com.lokalise.sdk

import android.content.Context
import android.text.Spanned
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.SplashActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lokalise.sdk.api.poko.LanguageTranslations
import com.lokalise.sdk.storage.sqlite.SdkDbDaoImpl
import com.lokalise.sdk.utils.toResName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LokaliseResourcesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Gson needs a TypeToken here to keep the List element type at runtime; with a plain List
     * class the elements would not be read as LanguageTranslations.
     */
    private fun bundle(json: String): List<LanguageTranslations> =
        Gson().fromJson(json, object : TypeToken<List<LanguageTranslations>>() {}.type)

    @Test
    @Config(qualifiers = "fr")
    fun appStringsComeFromTheStoredBundle() {
        val db = LokaliseResources.database(context)
        // The user row is saved before the bundle, the same order the global config needs in
        // bundleAndAppVersionNeedTheUserRow.
        db.saveUserUUID("user-1")
        assertTrue(
            db.saveNewBundle(
                7, bundle(
                    """[{"iso":"en","is_default":1,"items":[{"key":"app_name","value":"MotoGP EN","type":0}]},
                        {"iso":"fr","is_default":0,"items":[{"key":"app_name","value":"MotoGP FR","type":0}]}]"""
                )
            )
        )
        assertEquals("MotoGP FR", LokaliseResources(context).getString(R.string.app_name))
        // The app's activities (LocalizedActivity) read their strings through the SDK.
        assertEquals("MotoGP FR", Robolectric.buildActivity(SplashActivity::class.java).get().getString(R.string.app_name))
        // The first argument of saveNewBundle is kept as the bundle id.
        assertEquals(7L, db.getGlobalConfig()?.bundleId)
    }

    @Test
    fun missingLanguageFallsBackToTheDefaultAndNewBundleReplacesOld() {
        val db = SdkDbDaoImpl(context)
        db.saveUserUUID("user-1")
        db.saveNewBundle(1, bundle("""[{"iso":"de","is_default":1,"items":[{"key":"app_name","value":"Standard","type":0}]}]"""))
        // The de entry is the default, so the default lookup finds it, while a lookup for en
        // returns no rows.
        assertEquals("Standard", db.getDefaultTranslation("app_name".toResName(), 0)?.value)
        assertEquals(0, db.getTranslationsContainsLang("app_name".toResName(), 0, "en").size)

        // A new bundle replaces the old one whole; values keep their quotes.
        db.saveNewBundle(2, bundle("""[{"iso":"en_GB","is_default":0,"items":[{"key":"title","value":"It's \"on\"","type":0}]}]"""))
        // Bundle 2 replaced bundle 1 whole, so the old default is gone. The lookup for "en"
        // matches the en_GB entry.
        assertNull(db.getDefaultTranslation("app_name".toResName(), 0))
        assertEquals("It's \"on\"", db.getTranslationsContainsLang("title".toResName(), 0, "en").single().value)
        assertEquals(listOf("en_GB"), db.getAvailableLocales().toList())
    }

    @Test
    fun bundleAndAppVersionNeedTheUserRow() {
        val db = SdkDbDaoImpl(context)
        db.saveAppVersion("1.0")
        // With no user row, saving the app version leaves no global config at all. Once the user
        // row exists, the version is stored.
        assertNull(db.getGlobalConfig())
        db.saveUserUUID("user-2")
        db.saveAppVersion("2.3")
        assertEquals("2.3", db.getGlobalConfig()?.lastKnownAppVersion)
        // No bundle was saved in this test, so no locales are available.
        assertFalse(db.getAvailableLocales().isNotEmpty())
    }

    @Test
    fun aStyledStringKeepsItsStyleThroughTheSdk() {
        // home_live_timing_subtitle is a styled resource, and the text read through the activity's
        // resources must still be Spanned.
        val text = Robolectric.buildActivity(SplashActivity::class.java).get().resources.getText(R.string.home_live_timing_subtitle)
        assertEquals("Follow the live timing of the session", text.toString())
        assertTrue(text is Spanned)
    }
}
