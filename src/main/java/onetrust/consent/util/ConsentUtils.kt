/*
 * Gathers static helpers for a consent SDK on Android, most of which read or write
 * SharedPreferences through getActiveSharedPreferences, which opens the CMP default user file and,
 * when multi profile is on, hands it to the profile resolver. The companion's useCmpFlow switch
 * decides which preference files sdkPreferences, resolveProfilePreferences, getInternalSdkGroupMap
 * and the migration use, so it must be set before any of them run. migrateNonCmpDataToCmp copies
 * non-CMP data into CMP files and records progress through setMigrationStatus and
 * getMigrationStatus, while getConsentApiInputData builds a JSON request body from the same active
 * preferences. The remaining helpers stand alone: kotlinx.serialization lookups, key template
 * parsing and serializing against a global registry, rounding and bit packing, coroutine channel
 * helpers, Compose dialog and surface wrappers, okio directory cleanup and a node-tree walk that
 * finds a bring-into-view host.
 */
package onetrust.consent.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import asyncresults.AsyncResult
import boundlambdas.BoundsLambda
import bringintoview.BringIntoViewHost
import channels.ChannelCloseHandler
import channels.ProducerChannelScope
import channels.ProducerJob
import com.ixsafen.fenrinex.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.fenrinex.features.moments.widgets.compose.grid.BlazeComposeMomentsWidgetGridView
import com.ixsafen.fenrinex.style.shared.models.BlazeDp
import com.ixsafen.fenrinex.style.shared.models.BlazeInsets
import com.ixsafen.fenrinex.widgets.models.InsetsRemoteDto
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import components.AppInstance
import consentui.ConsentText
import dialogbuttons.DialogButtonSlot
import dialogicon.DialogIcon
import dialogs.DismissClickListener
import dialogslots.DialogTextSlot
import dialogtext.DialogButtonText
import dialogtext.DialogText
import dialogtext.TextTint
import dialogtext.empty
import flags.BooleanFlags
import futures.FutureAdapter
import helpers.PrefsHelper
import iconslots.DialogIconSlot
import identifiers.IdentifierBytes
import keyformat.LegacyKeyParameters
import keyformat.ObjectIdentifiers
import keyformat.ParametersRegistry
import keyformat.ParametersSerializerEntry
import keyformat.ParserKey
import keyformat.ProtoParametersRecord
import keyformat.RegistrySnapshot
import keyformat.SerializerKey
import keyparams.KeyParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import listeners.DialogCallback
import nodevectors.NodeStack
import okio.FileSystem
import okio.Path
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import preconditions.Preconditions
import preferences.SdkPreferences
import producers.ProducerBlock
import protoadapters.AdapterSpec
import protoadapters.FieldEncodingKind
import protoadapters.SpecAdapter
import protoadapters.SyntaxKind
import resolvers.DeferredResolver
import sdk.SdkHelpers
import serializers.BuiltinSerializers
import serializers.CollectionSerializer
import serializers.KeyValueSerializer
import serializers.KeyedMapSerializer
import serializers.ObjectArraySerializer
import serializers.SerializerLookup
import serializers.TripletSerializer
import sessions.SessionsComponent
import sessions.SessionsComponentImpl
import sessions.SharedSessionRepository
import support.PreferenceReaders
import support.rememberClickFeedback
import surfaces.SurfaceContentSlot
import targets.EventTarget
import tasks.AwaitableTask
import theme.AppColors
import tinkproto.KeyTemplateMessage
import typeserializers.SerializerResolver
import typography.TextWeights
import uichain.ChainNode
import uinodes.DelegatingChainNode
import uinodes.LayoutTreeNode
import uinodes.NodeReference
import uinodes.NodeTraversal
import uinodes.TailChainNode
import entries.EntryFlags
import java.io.FileNotFoundException
import java.io.IOException
import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Subclasses must supply onValue, and can override accepts to filter targets.
 */
abstract class ConsentUtils {

    abstract fun onValue(value: String)

    /**
     * Returns true for any target unless a subclass overrides it.
     */
    open fun accepts(target: EventTarget): Boolean {
        return true
    }

    companion object {
        const val defaultIntD: Int = 0
        const val defaultIntE: Int = 0
        /**
         * Global switch read on each call by sdkPreferences, resolveProfilePreferences,
         * getInternalSdkGroupMap and the migration loop, so flipping it at runtime changes which
         * preference files later calls read and write.
         */
        @JvmField var useCmpFlow: Boolean = true
        @JvmField var cachedStringB: String = ""
        @JvmField var cachedStringC: String = ""
        /**
         * Filled lazily by refreshSharedSession from the SessionsComponent; reading it before that
         * call has succeeded throws UninitializedPropertyAccessException.
         */
        lateinit var sharedSessionRepository: SharedSessionRepository

        /**
         * Picks a different preference name depending on useCmpFlow, with 0 as the last argument
         * in both cases, so isMultiProfileEnabled and the migration see whichever user file
         * matches the current flow.
         */
        private fun sdkPreferences(context: Context): SdkPreferences {
            return if (useCmpFlow) SdkPreferences(context, ".OT_CMP_DEFAULT_USER", 0) else SdkPreferences(context, "OTT_DEFAULT_USER", 0)
        }

        /**
         * Reads OT_ENABLE_MULTI_PROFILE through PrefsHelper.isFlagEnabled with false passed first;
         * migrateNonCmpDataToCmp stores this key as the string "true", not as a Boolean.
         */
        private fun isMultiProfileEnabled(context: Context): Boolean {
            return PrefsHelper.isFlagEnabled(false, sdkPreferences(context).sharedPreferences, "OT_ENABLE_MULTI_PROFILE")
        }

        /**
         * Returns the preferences of the active profile when multi profile is enabled,
         * otherwise [defaultPreferences].
         */
        private fun resolveProfilePreferences(context: Context, defaultPreferences: SharedPreferences): SharedPreferences {
            // CMP flow with multi profile on: the active profile id from the default file selects
            // the profile preferences, with a last argument of 0, after the id is logged. A
            // missing id is passed on as an empty string.
            if (useCmpFlow && isMultiProfileEnabled(context)) {
                val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                return com.lansano.otpublishers.headless.Internal.Preferences.a_2(context, defaultPreferences, activeProfileId, 0)
            }
            // Reached in the non-CMP flow, or in the CMP flow with multi profile off; in the
            // second case the default file comes back unchanged.
            if (!isMultiProfileEnabled(context)) {
                return defaultPreferences
            }
            // Non-CMP multi profile: the same lookup as the CMP branch above, but with a last
            // argument of 1.
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            return com.lansano.otpublishers.headless.Internal.Preferences.a_2(context, defaultPreferences, activeProfileId, 1)
        }

        /**
         * Each CMP read and write in this class goes through here, so a profile switch reaches
         * every helper without extra code.
         */
        private fun getActiveSharedPreferences(context: Context): SharedPreferences {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                0
            )
            return resolveProfilePreferences(context, sharedPreferences)
        }

        @JvmStatic
        fun isTvUiMode(context: Context): Boolean {
            val sharedPreferences = getActiveSharedPreferences(context)
            // An absent value defaults to 102, so the result stays false until 101 is stored;
            // getConsentApiInputData uses this to choose the device label in the UserAgent.
            return sharedPreferences.getInt("OT_UI_MODE_TYPE", 102) == 101
        }

        /**
         * Copies profile data from the non-CMP default user file into the CMP files. Order: turn
         * on the multi profile flag, set migration status 2 if none is stored, copy shared keys
         * into the CMP default file, then build and store each profile's CMP consent string and
         * IAB strings, and finally raise the status to 5. A failure on one profile is logged and
         * the loop continues; a malformed id map throws JSONException to the caller.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun migrateNonCmpDataToCmp(context: Context) {
            OTLogger.b(4, "OTCMP", "Migrating Non cmp data to CMP data")
            val mNonCmpFlowSDKPreferences = sdkPreferences(context)

            // The flag is written as a String with apply(); the per-profile loop below reads it
            // back with getString, so it must stay a String.
            if (!PrefsHelper.isFlagEnabled(false, mNonCmpFlowSDKPreferences.sharedPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                OTLogger.b(3, "multiProfileEnabled", "migrateActiveUserData flow ,calling enableMultiProfile.")
                OTLogger.b(3, "multiProfileEnabled", "enableMultiProfile called.")
                mNonCmpFlowSDKPreferences.sharedPreferences.edit().putString("OT_ENABLE_MULTI_PROFILE", java.lang.Boolean.TRUE.toString()).apply()
            }
            // -1 is getMigrationStatus's default for no stored status; only that case moves to 2,
            // so an existing status such as 5 is not lowered.
            val migrationStatus = getMigrationStatus(context)
            if (migrationStatus == -1) {
                setMigrationStatus(context, 2)
            }
            // This non-CMP file name is the same one getInternalSdkGroupMap opens, with no dot
            // before OTT_DEFAULT_USER, unlike the CMP name on the next line.
            val tempNonCmpFlowSDKPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
            val mCmpDefaultUserPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)

            // The id map is read as a JSON array string and copied verbatim into the CMP file
            // below. When a_2.p(idMapJsonArray) is true or the array is empty, the method returns
            // here, before status 5 is written.
            val idMapJsonArray = tempNonCmpFlowSDKPreferences.getString("OT_MULTI_PROFILE_ID_MAP", null)
            if (com.lansano.otpublishers.headless.Internal.a_2.p(idMapJsonArray)) return
            val profileIds = JSONArray(idMapJsonArray)
            if (profileIds.length() == 0) return

            // Shared, not per-profile, settings are copied into the CMP default file with one
            // editor; domain, region, country, API version and blob location are also kept in
            // locals because each profile's consent string needs them.
            val editor = mCmpDefaultUserPrefs.edit()
            editor.putString("OT_MULTI_PROFILE_ID_MAP", idMapJsonArray)
            editor.putString(
                "OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP",
                tempNonCmpFlowSDKPreferences.getString("OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP", null)
            )
            val domain = tempNonCmpFlowSDKPreferences.getString("OTT_DOMAIN", "")
            editor.putString("OTT_DOMAIN", domain)
            editor.putString("OTT_LANG_CODE", tempNonCmpFlowSDKPreferences.getString("OTT_LANG_CODE", null))
            val activeProfileId = tempNonCmpFlowSDKPreferences.getString("OT_ACTIVE_PROFILE_ID", null)
            editor.putString("OT_ACTIVE_PROFILE_ID", activeProfileId)
            editor.putString(
                "OT_GENERIC_PROFILE_IDENTIFIER",
                tempNonCmpFlowSDKPreferences.getString("OT_GENERIC_PROFILE_IDENTIFIER", "")
            )
            val regionCode = tempNonCmpFlowSDKPreferences.getString("OTT_REGION_CODE", "")
            editor.putString("OTT_REGION_CODE", regionCode)
            val countryCode = tempNonCmpFlowSDKPreferences.getString("OTT_COUNTRY_CODE", "")
            editor.putString("OTT_COUNTRY_CODE", countryCode)
            val sdkApiVer = tempNonCmpFlowSDKPreferences.getString("OTT_SDK_API_VERSION", "")
            editor.putString("OTT_SDK_API_VERSION", sdkApiVer)
            val bloblocation = tempNonCmpFlowSDKPreferences.getString("OTT_BLOBLOCATION", "")
            editor.putString("OTT_BLOBLOCATION", bloblocation)
            editor.putBoolean(
                "OT_MULTI_PROFILE_CONSENT_ENABLED",
                tempNonCmpFlowSDKPreferences.getBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", false)
            )
            // apply() updates the in-memory map at once and writes to disk asynchronously.
            editor.apply()

            // Read once and passed into every profile's consent string.
            val oTFormattedDataToReturn = tempNonCmpFlowSDKPreferences.getString("OTT_FORMATTED_DATA_TO_RETURN", "")

            val idMapLength = profileIds.length()
            // Each id is handled in its own try, so a bad entry, for example a non-numeric
            // OTT_LAST_GIVEN_CONSENT that makes toLong throw NumberFormatException, only skips
            // that profile.
            for (idx in 0 until idMapLength) {
                try {
                    val cmpuserId = profileIds.getString(idx)
                    val profileHelper = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                    // The per-profile source file name ends in profileHelper.n(cmpuserId), or in
                    // profileHelper.o() when that returns null.
                    val regionCountryPref = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                            (profileHelper.n(cmpuserId) ?: profileHelper.o()),
                        0
                    )

                    // The target starts as the CMP default file and is replaced by the
                    // profile-specific file only when a_2.p(cmpuserId) is false and the multi
                    // profile flag reads as true; the last argument is 0 in the CMP flow and 1
                    // otherwise, as in resolveProfilePreferences.
                    var finalSharedPreferences: SharedPreferences = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER",
                        0
                    )

                    if (useCmpFlow && !com.lansano.otpublishers.headless.Internal.a_2.p(cmpuserId) &&
                        BooleanFlags.isTrue(
                            sdkPreferences(context).sharedPreferences
                                .getString("OT_ENABLE_MULTI_PROFILE", java.lang.Boolean.FALSE.toString())
                        )
                    ) {
                        finalSharedPreferences = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                            context, finalSharedPreferences, cmpuserId, 0
                        )
                    } else if (!com.lansano.otpublishers.headless.Internal.a_2.p(cmpuserId) &&
                        BooleanFlags.isTrue(
                            sdkPreferences(context).sharedPreferences
                                .getString("OT_ENABLE_MULTI_PROFILE", java.lang.Boolean.FALSE.toString())
                        )
                    ) {
                        finalSharedPreferences = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                            context, finalSharedPreferences, cmpuserId, 1
                        )
                    }

                    // Defaults to "0", so a profile with no recorded consent fails the
                    // greater-than-zero test and gets nothing written; any positive whole number
                    // passes.
                    val lstGivenConsent = regionCountryPref.getString("OTT_LAST_GIVEN_CONSENT", "0")
                    if (!com.lansano.otpublishers.headless.Internal.a_2.p(lstGivenConsent) &&
                        lstGivenConsent != null && lstGivenConsent.toLong() > 0L
                    ) {
                        val profileEditor = finalSharedPreferences.edit()

                        // a_2.b receives the profile's editor along with the shared region,
                        // country and API version values, and its result feeds the consent string.
                        val sdkParams: OTSdkParams = com.lansano.otpublishers.headless.Internal.a_2.b(
                            regionCountryPref,
                            profileEditor,
                            regionCode,
                            countryCode,
                            sdkApiVer
                        )

                        // The consent string is built from the profile's source file, its id, the
                        // shared blob location, domain and formatted data, plus the last consent
                        // value parsed as a Long.
                        profileEditor.putString(
                            "OT_CMP_OT_CONSENT_STR",
                            SdkHelpers.buildConsentString(
                                context,
                                regionCountryPref,
                                cmpuserId,
                                bloblocation,
                                domain,
                                oTFormattedDataToReturn,
                                sdkParams,
                                lstGivenConsent.toLong()
                            )
                        )

                        // The active profile keeps its IAB strings in the default preferences.
                        if (cmpuserId.equals(activeProfileId, ignoreCase = true)) {
                            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                            // copyNonEmptyPref writes only values that are present and non-empty,
                            // so a missing IAB key leaves the profile file's own value in place.
                            copyNonEmptyPref(defaultSharedPreferences, profileEditor, "IABTCF_TCString")
                            copyNonEmptyPref(defaultSharedPreferences, profileEditor, "IABGPP_2_String")
                            copyNonEmptyPref(defaultSharedPreferences, profileEditor, "IABTCF_AddtlConsent")
                            copyNonEmptyPref(defaultSharedPreferences, profileEditor, "IABGPP_HDR_GppString")
                        } else {
                            // Other profiles take the same four keys from their own source file.
                            copyNonEmptyPref(regionCountryPref, profileEditor, "IABTCF_TCString")
                            copyNonEmptyPref(regionCountryPref, profileEditor, "IABGPP_2_String")
                            copyNonEmptyPref(regionCountryPref, profileEditor, "IABTCF_AddtlConsent")
                            copyNonEmptyPref(regionCountryPref, profileEditor, "IABGPP_HDR_GppString")
                        }
                        // One apply per profile, and an editor's changes are kept only on apply,
                        // so a profile whose consent string fails to build writes none of its
                        // keys.
                        profileEditor.apply()
                    }
                } catch (e: Exception) {
                    PrefsHelper.logError("Error on cmp migration profile flow : ", e, 6, "OTCMP")
                }
            }
            // Only raises the status; a stored value of 5 or more is kept. Because the early
            // returns above skip this, status 5 is set only after the id loop has run.
            if (getMigrationStatus(context) < 5) {
                setMigrationStatus(context, 5)
            }
        }

        /**
         * A ColorDrawable becomes a single-color list, and on API 29 and later a
         * ColorStateListDrawable yields its own list. Any other drawable, or a
         * ColorStateListDrawable below API 29, gives null.
         */
        @JvmStatic
        fun drawableToColorStateList(drawable: Drawable): ColorStateList? {
            return when {
                drawable is ColorDrawable -> {
                    ColorStateList.valueOf(drawable.color)
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable is ColorStateListDrawable -> {
                    drawable.colorStateList
                }

                else -> {
                    null
                }
            }
        }

        /**
         * Signed bytes -128 to -65 are 0x80 to 0xBF, the UTF-8 continuation bytes, so this is true
         * for ASCII and lead bytes and false for continuation bytes; for example (byte) 0xC3 = -61
         * gives true and (byte) 0x80 = -128 gives false.
         */
        @JvmStatic
        fun isUtf8CharStart(byte: Byte) = byte > -65

        /**
         * Returns the keys of [this] map whose value is an enabled [EntryFlags] and for which
         * [predicate] returns `true`, in the original order of the map entries.
         */
        @JvmStatic
        fun LinkedHashMap<*, *>.filterKeysByPredicate(predicate: (String) -> Boolean): ArrayList<Any?> {
            // The first pass keeps only non-null entries whose EntryFlags is neither disabled nor
            // hidden; a value of another type throws ClassCastException. The second pass applies
            // predicate in insertion order, and each kept key must be a String. Example: {a:
            // enabled, b: hidden, c: enabled} with predicate { it != "c" } gives [a].
            val filteredEntries = LinkedHashMap<Any?, Any?>()

            for ((key, value) in this) {
                val f = value as EntryFlags?
                if (f != null && !f.isDisabled && !f.isHidden) {
                    filteredEntries[key] = value
                }
            }

            val keys = ArrayList<Any?>()
            for (key in filteredEntries.keys) {
                if (predicate(key as String)) {
                    keys.add(key)
                }
            }
            return keys
        }

        @JvmStatic
        fun refreshSharedSession() {
            // Any exception, including a failed cast or a missing component, is swallowed, so
            // callers get no signal when the refresh did not happen.
            try {
                // The repository is fetched once from the default AppInstance and reused by later
                // calls.
                if (!this::sharedSessionRepository.isInitialized) {
                    sharedSessionRepository = (AppInstance.getDefault().getComponent(SessionsComponent::class.java) as SessionsComponentImpl)
                        .sharedSessionRepositoryProvider.get() as SharedSessionRepository
                }
                // refresh runs only while the repository reports that listening is enabled.
                if (sharedSessionRepository.isListeningEnabled) {
                    sharedSessionRepository.refresh()
                }
            } catch (e: Exception) {
                // Failures are ignored.
            }
        }

        /**
         * Builds serializers for standard collection and tuple classes from already-resolved type
         * argument serializers, which must be in declaration order and number at least as many as
         * the class uses (one, two or three); fewer throws IndexOutOfBoundsException. Classes that
         * are not matched fall back to SerializerLookup.constructSerializer. Example: List<String>
         * gives CollectionSerializer(stringSerializer, 0), and HashMap<K, V> gives
         * KeyedMapSerializer(k, v, 0).
         */
        @JvmStatic
        fun createTypedSerializer(
            kClass: KClass<Any>,
            typeArgSerializers: ArrayList<KSerializer<Any?>>,
            lz: () -> Any?
        ): KSerializer<*>? {
            // The int argument separates the classes: 0 for list types, 1 for HashSet and 2 for
            // other sets; maps use 0 for HashMap and 1 for other maps; KeyValueSerializer uses 0
            // for Map.Entry and 1 for Pair.
            val serializer: KSerializer<*>? = if (kClass == Collection::class ||
                kClass == List::class ||
                kClass == MutableList::class ||
                kClass == ArrayList::class
            ) CollectionSerializer(typeArgSerializers[0], 0)
            else if (kClass == HashSet::class) CollectionSerializer(typeArgSerializers[0], 1)
            else if (kClass == Set::class ||
                kClass == MutableSet::class ||
                kClass == LinkedHashSet::class
            ) CollectionSerializer(typeArgSerializers[0], 2)
            else if (kClass == HashMap::class) KeyedMapSerializer(
                typeArgSerializers[0],
                typeArgSerializers[1],
                0
            )
            else if (kClass == Map::class ||
                kClass == MutableMap::class ||
                kClass == LinkedHashMap::class
            ) KeyedMapSerializer(
                typeArgSerializers[0],
                typeArgSerializers[1],
                1
            )
            else if (kClass == Map.Entry::class) KeyValueSerializer(
                typeArgSerializers[0],
                typeArgSerializers[1],
                0
            )
            else if (kClass == Pair::class) KeyValueSerializer(
                typeArgSerializers[0],
                typeArgSerializers[1],
                1
            )
            else if (kClass == Triple::class) TripletSerializer(
                typeArgSerializers[0],
                typeArgSerializers[1],
                typeArgSerializers[2]
            )
            else if (kClass.java.isArray) {
                // Arrays also need the element class, which lz supplies only on this path.
                ObjectArraySerializer(
                    (lz.invoke() as KClass<Any>), typeArgSerializers[0]
                )
            } else {
                null
            }
            // Null here means no built-in match, and the lookup receives the same type argument
            // serializers as a vararg.
            return if (serializer == null) {
                SerializerLookup.constructSerializer(
                    kClass, *typeArgSerializers.toTypedArray()
                )
            } else serializer
        }

        /**
         * Parses a serialized key template with an empty extension registry and wraps proto
         * IOExceptions in GeneralSecurityException. A template whose type URL has a parser
         * registered for ProtoParametersRecord becomes typed parameters through the global
         * registry; any other is wrapped as LegacyKeyParameters, which serializeKeyHandle turns
         * back into the same template.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseKeyHandle(serializedKeyHandle: ByteArray): KeyParameters {
            val mkey: KeyTemplateMessage
            try {
                mkey = KeyTemplateMessage.parseFrom(serializedKeyHandle, ExtensionRegistryLite.getEmptyRegistry())
            } catch (e: IOException) {
                throw GeneralSecurityException("Failed to parse proto", e)
            }
            val registryHolder = ParametersRegistry.GLOBAL
            val objectIdentifier: IdentifierBytes = ObjectIdentifiers.fromTypeUrl(mkey.typeUrl)
            val serialization = ProtoParametersRecord(mkey, objectIdentifier)
            // The containsKey test below runs against this snapshot, while the parse on the
            // success path goes through registryHolder itself.
            val registry = registryHolder.registry.get() as RegistrySnapshot
            val parserKey = ParserKey(ProtoParametersRecord::class.java, objectIdentifier)
            // Without a registered parser the template is kept as legacy parameters.
            if (!registry.parsers.containsKey(parserKey)) {
                return LegacyKeyParameters(serialization)
            }
            return registryHolder.parseParameters(serialization)
        }

        /**
         * Starts a producer coroutine right away (CoroutineStart.DEFAULT), sending into a channel
         * whose senders suspend when it is full. The returned ProducerJob is both the job and the
         * channel, and block runs with it as its receiver. awaitChannelClose must be called from
         * inside block, since it checks that the current Job is this producer.
         */
        @JvmStatic
        @OptIn(ExperimentalCoroutinesApi::class)
        fun buildChannelFlow(
            scope: CoroutineScope,
            context: CoroutineContext = EmptyCoroutineContext,
            block: ProducerBlock
        ): ProducerJob {
            val onBufferOverflow = BufferOverflow.SUSPEND
            val start = CoroutineStart.DEFAULT
            val channel = SdkHelpers.createChannel(0, 4, onBufferOverflow)
            // newCoroutineContext merges the scope's context with context, so elements in context
            // override those of the scope.
            val newContext = scope.newCoroutineContext(context)
            val coroutine = ProducerJob(newContext, channel)
            coroutine.start(start, coroutine, block)
            return coroutine
        }

        /**
         * NaN throws IllegalArgumentException, and values beyond the Int range clamp to MAX_VALUE
         * or MIN_VALUE before rounding, so the Long from Math.round always fits. Example: 3.0e9
         * gives 2147483647, and -2.5 gives -2 because Math.round rounds halves up.
         */
        @JvmStatic
        fun roundDoubleToInt(d: Double): Int {
            if (java.lang.Double.isNaN(d)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else if (d > 2147483647.0) {
                return Integer.MAX_VALUE
            } else {
                if (d < -2.147483648E9) {
                    return Integer.MIN_VALUE
                }
            }
            return Math.round(d).toInt()
        }

        /**
         * Math.round(Float) already returns an Int and saturates at the Int limits, so only NaN
         * needs handling; 2.5f gives 3.
         */
        @JvmStatic
        fun roundFloatToInt(f: Float): Int {
            if (java.lang.Float.isNaN(f)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else {
                return Math.round(f)
            }
        }

        /**
         * Math.round(Double) saturates at the Long limits, so NaN is the only input rejected.
         */
        @JvmStatic
        fun roundDoubleToLong(d: Double): Long {
            if (java.lang.Double.isNaN(d)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(d)
        }

        /**
         * Inverse of parseKeyHandle: legacy parameters return the template they were built from,
         * and others need a serializer registered under their runtime class and
         * ProtoParametersRecord. If no serializer is registered, this throws
         * GeneralSecurityException naming the lookup key.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun serializeKeyHandle(keyHandle: KeyParameters): ByteArray {
            if (keyHandle is LegacyKeyParameters) {
                return (keyHandle.record.template as KeyTemplateMessage).toByteArray()
            }
            val registry = ParametersRegistry.GLOBAL.registry.get() as RegistrySnapshot
            val serializerDescriptor = SerializerKey(keyHandle.javaClass, ProtoParametersRecord::class.java)
            val serializers = registry.serializers
            if (!serializers.containsKey(serializerDescriptor)) {
                throw GeneralSecurityException("No Key Format serializer for $serializerDescriptor available")
            }
            val serializer = serializers[serializerDescriptor] as ParametersSerializerEntry
            return (serializer.serializer.serialize(keyHandle).template as KeyTemplateMessage).toByteArray()
        }

        /**
         * Tries the compiled serializer first, then the built-in table; when both miss, the result
         * of serializerNotRegistered for kClass is used.
         */
        @JvmStatic
        fun serializerOrThrow(kClass: KClass<Any>): KSerializer<Any?> =
            getSerializerOrNull(kClass) ?: SerializerLookup.serializerNotRegistered(kClass)

        /**
         * Resolves against an empty module, so no module-registered serializers are available; use
         * serializerForTypeInModule to supply them.
         */
        @JvmStatic
        fun serializerForType(type: KType): KSerializer<Any?> = serializerForTypeInModule(EmptySerializersModule(), type)

        /**
         * When resolve returns null, serializerNotRegistered receives the KClass derived from
         * type.
         */
        @JvmStatic
        fun serializerForTypeInModule(module: SerializersModule, type: KType): KSerializer<Any?> {
            return SerializerResolver.resolve(module, type, true)
                ?: SerializerLookup.serializerNotRegistered(SerializerLookup.kclassOf(type))
        }

        /**
         * SerializerLookup.compiledSerializer takes precedence over BuiltinSerializers.map, and
         * null comes back when neither knows the class.
         */
        @JvmStatic
        fun getSerializerOrNull(type: KClass<Any>): KSerializer<Any?>? {
            return SerializerLookup.compiledSerializer(type) ?: BuiltinSerializers.map[type] as KSerializer<Any?>?
        }

        /**
         * With failOnMissingTypeArgSerializer, each argument goes through
         * serializerForTypeInModule, so a missing one fails there; without it, the first
         * unresolved argument makes the whole result null. Results keep the order of
         * typeArguments, and an empty list yields an empty ArrayList.
         */
        @JvmStatic
        fun typeArgumentSerializers(
            requireSerializer: SerializersModule,
            typeArguments: List<KType>,
            failOnMissingTypeArgSerializer: Boolean
        ): ArrayList<KSerializer<Any?>>? {
            if (failOnMissingTypeArgSerializer) {
                val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
                for (type in typeArguments) {
                    serializers.add(serializerForTypeInModule(requireSerializer, type))
                }
                return serializers
            }
            val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
            for (type in typeArguments) {
                val serializer = SerializerResolver.resolve(requireSerializer, type, false) ?: return null
                serializers.add(serializer)
            }
            return serializers
        }

        /**
         * Rethrows VirtualMachineError (such as OutOfMemoryError), ThreadDeath and LinkageError,
         * and returns normally for everything else, so a catch-all block can call it first and
         * then handle only the rest.
         */
        @JvmStatic
        fun rethrowIfFatal(t: Throwable) {
            if (t is VirtualMachineError) {
                throw t
            }
            if (t is ThreadDeath) {
                throw t
            }
            if (t is LinkageError) {
                throw t
            }
        }

        /**
         * Puts floatOne's raw bits in the high 32 bits and floatTwo's in the low 32. Masking the
         * second value is needed because a negative float has its sign bit set and toLong would
         * sign-extend over the high half. Example: 1.0f (0x3F800000) and -1.0f (0xBF800000) give
         * 0x3F800000BF800000.
         */
        @JvmStatic
        fun packFloatPair(floatOne: Float, floatTwo: Float): Long {
            val intOne = java.lang.Float.floatToRawIntBits(floatOne)
            val intTwo = java.lang.Float.floatToRawIntBits(floatTwo)
            return (intOne.toLong() shl 32) or (intTwo.toLong() and 0xFFFFFFFF)
        }

        @JvmStatic
        @Composable
        fun ShowTextComposable(message: String) {
            // Full-width text on the panel color with 16 dp horizontal padding, tinted with the
            // app text color at the standard weight.
            ConsentText(
                message,
                Modifier
                    .background(AppColors.panel)
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 16.dp),
                TextTint(AppColors.text),
                null,
                TextWeights.standard
            )
        }

        /**
         * Renders a Material3 AlertDialog. Both buttons share one click feedback from
         * rememberClickFeedback and the same buttonColor, and the icon, title and text slots are
         * always passed, so a null icon or empty text is left to the slot composables.
         * onDismissClick serves the dismiss button, while onDismissRequest serves outside taps and
         * back presses, whether or not a dismissLabel is given.
         */
        @JvmStatic
        @Composable
        fun ShowBottomSheetContent(
            title: DialogText = DialogText.empty(),
            message: DialogText = DialogText.empty(),
            dismissLabel: DialogText?,
            confirmLabel: DialogButtonText,
            onConfirm: () -> Unit,
            onDismissClick: () -> Unit = {},
            onDismissRequest: () -> Unit,
            buttonColor: Color = Color.Unspecified,
            icon: DialogIcon? = null,
            properties: DialogProperties = DialogProperties()
        ) {
            val feedback = rememberClickFeedback()
            // The dismiss button is only shown when a label is given.
            val dismissButton: (@Composable () -> Unit)? = if (dismissLabel == null) {
                null
            } else {
                {
                    DialogButtonSlot(onDismissClick, dismissLabel, feedback, buttonColor, 1).invoke(currentComposer, 0)
                }
            }
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = {
                    DialogButtonSlot(onConfirm, confirmLabel, feedback, buttonColor, 2).invoke(currentComposer, 0)
                },
                dismissButton = dismissButton,
                icon = {
                    DialogIconSlot(icon, 4).invoke(currentComposer, 0)
                },
                title = {
                    DialogTextSlot(title, 0).invoke(currentComposer, 0)
                },
                text = {
                    DialogTextSlot(message, 1).invoke(currentComposer, 0)
                },
                properties = properties
            )
        }

        /**
         * Adds tonalElevation to the elevation inherited from enclosing surfaces and provides the
         * sum, so nested surfaces accumulate: inside a 1.dp surface, a tonalElevation of 3.dp
         * gives 4.dp to this surface and its content. The content also sees contentColor as
         * LocalContentColor.
         */
        @JvmStatic
        @Composable
        fun TonalSurface(
            modifier: Modifier,
            shape: Shape,
            color: Color,
            contentColor: Color,
            tonalElevation: Dp,
            content: @Composable () -> Unit
        ) {
            val absoluteElevation = LocalAbsoluteTonalElevation.current + tonalElevation
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                LocalAbsoluteTonalElevation provides absoluteElevation
            ) {
                SurfaceContentSlot(modifier, shape, color, absoluteElevation, tonalElevation, content).invoke(currentComposer, 0)
            }
        }

        /**
         * Passes both arguments unchanged to the grid view.
         */
        @JvmStatic
        @Composable
        fun MomentsGridWidget(modifier: Modifier, stateHandler: BlazeComposeWidgetMomentsStateHandler) {
            BlazeComposeMomentsWidgetGridView(modifier, stateHandler)
        }

        /**
         * Reads OT_CMP_LAST_CONSENTED_DATE from the active profile and returns it as epoch
         * milliseconds.
         */
        @JvmStatic
        fun getLastConsentedDate(context: Context): Long {
            val sharedPreferences = getActiveSharedPreferences(context)
            val lastConsentedDate = sharedPreferences.getString("OT_CMP_LAST_CONSENTED_DATE", "")
            if (lastConsentedDate != null) {
                try {
                    if (lastConsentedDate.length != 0) {
                        // The quoted 'Z' is matched as literal text, so the parser's time zone is
                        // set to UTC explicitly. A missing, empty or unparsable value
                        // returns 0.
                        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.parse(lastConsentedDate) as Date
                        return date.time
                    }
                } catch (e: Exception) {
                    // An unparsable date counts as no consent date.
                }
            }
            return 0L
        }

        /**
         * Turns a duration in seconds into "months days" text using labels from vendorDetailData:
         * mo labels one month, mos several, ds zero or several days, and k a single day. Days are
         * whole days of the remainder, so they range from 0 to 30, and exactly 30 adds one to the
         * month count instead of printing days. The two parts are always joined by a space, even
         * when one is empty.
         */
        @JvmStatic
        fun formatVendorDuration(
            duration: Long,
            vendorDetailData: com.lansano.otpublishers.headless.cmp.ui.datamodels.c_2,
        ): String {
            val mo = vendorDetailData.m
            val mos = vendorDetailData.n
            val ds = vendorDetailData.l
            // Zero or negative durations return zero days at once.
            if (duration <= 0L) return "0 $ds"

            // Average length of a month in seconds.
            val secondsPerMonth = 2629746L
            // Example: 2716146 s is one month (2629746) plus 86400 s, so months = 1 and days = 1,
            // giving "1 <mo> 1 <k>"; 5259492 s is exactly two months with days = 0, giving "2
            // <mos> " with an empty day part.
            val months = (duration / secondsPerMonth).toInt()
            val days = (duration % secondsPerMonth).toInt() / 86400

            var daysText = ""
            var monthText = if (months != 0) {
                if (months != 1) "$months $mos" else "$months $mo"
            } else {
                ""
            }
            if (days != 0) {
                if (days != 1) {
                    // Day counts from 2 to 29 are printed as they are.
                    if (days < 30) {
                        daysText = "$days $ds"
                    }
                    // With 30 leftover days, for example 2592000 s where months = 0, the month
                    // count rounds up to 1 and daysText stays empty, giving "1 <mo> ".
                    if (30 == days) {
                        val roundedMonths = months + 1
                        monthText = if (roundedMonths == 1) "$roundedMonths $mo" else "$roundedMonths $mos"
                    }
                } else {
                    daysText = "$days ${vendorDetailData.k}"
                }
            } else if (monthText.isEmpty()) {
                daysText = "0 $ds"
            }
            return "$monthText $daysText"
        }

        /**
         * Builds the JSON body for a consent API call: interactionType from the label, a UserAgent
         * string, consent statuses when isCMP is true, and any custom data elements, all read from
         * the active profile's preferences. The result is logged and returned as a string. Vendor
         * entries that lack consentStatus, legIntStatus or toggleStatus, or stored maps that are
         * not valid JSON, throw JSONException to the caller.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getConsentApiInputData(interaction: String, isCMP: Boolean, context: Context): String {
            // Unknown labels map to an empty interactionType rather than failing;
            // PREFERENCE_CENTER_CLOSE and "Banner - Close" both become BANNER_CLOSE, and
            // PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING shares the banner value too.
            val interactionType = when (interaction) {
                "SDKList - Reject All" -> "SDK_LIST_REJECT_ALL"
                "Google Ads - Confirm" -> "GOOGLE_ADS_CONFIRM"
                "PREFERENCE_CENTER_CLOSE" -> "BANNER_CLOSE"
                "Google Ads - OptOut" -> "GOOGLE_ADS_OPTOUT"
                "Banner - Continue Without Accepting" -> "BANNER_CONTINUE_WITHOUT_ACCEPTING"
                "Preference Center - Reject All" -> "PREFERENCE_CENTER_REJECT_ALL"
                "VendorList - Confirm" -> "VENDOR_LIST_CONFIRM"
                "VendorList - Allow All" -> "VENDOR_LIST_ALLOW_ALL"
                "Banner - Close" -> "BANNER_CLOSE"
                "VendorList - Reject All" -> "VENDOR_LIST_REJECT_ALL"
                "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING" -> "BANNER_CONTINUE_WITHOUT_ACCEPTING"
                "SDKList - Allow All" -> "SDK_LIST_ALLOW_ALL"
                "SYNC_PROFILE" -> "SYNC_PROFILE"
                "Banner - Reject All" -> "BANNER_REJECT_ALL"
                "Preference Center - Confirm" -> "PREFERENCE_CENTER_CONFIRM"
                "Banner - Allow All" -> "BANNER_ALLOW_ALL"
                "Preference Center - Allow All" -> "PREFERENCE_CENTER_ALLOW_ALL"
                "SDKList - Confirm" -> "SDK_LIST_CONFIRM"
                else -> ""
            }
            return JSONObject().apply {
                put("interactionType", interactionType)
                // Three space-separated parts: "<app label>/<versionName>", "Android" or "Android
                // TV" followed by "/<SDK_INT>", and the first word of the http.agent system
                // property, or "Unknown" when it is unset.
                put("UserAgent", buildString {
                    // Any failure reading the label or package info falls back to a fixed name and
                    // version instead of failing the request.
                    val appInfo = try {
                        context.applicationInfo.loadLabel(context.packageManager).toString() + "/" +
                            context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    } catch (e: Exception) {
                        PrefsHelper.logError("Error getting app name and version: ", e, 6, "OTCMP")
                        "Unknown App/1.0.0"
                    }
                    append(appInfo)
                    append(' ')
                    val deviceInfo =
                        (if (isTvUiMode(context)) "Android TV" else "Android") + "/" + Build.VERSION.SDK_INT
                    append(deviceInfo)
                    append(' ')
                    val httpAgent = System.getProperty("http.agent")
                    // split always yields at least one element, so an empty property gives an
                    // empty token rather than "Unknown".
                    val agentName = (httpAgent ?: "Unknown").split(' ').firstOrNull()
                    append(agentName ?: "Unknown")
                })
                if (isCMP) {
                    val spCmp = getActiveSharedPreferences(context)
                    put(
                        "consent",
                        JSONObject().apply {
                            val oTConsentMapJSONObject = parseJsonOrEmpty(spCmp.getString("OT_CMP_CONSENT_STATUS_MAP", ""))
                            val oTLegitIntMapJSONObject = parseJsonOrEmpty(spCmp.getString("OT_CMP_LI_STATUS_MAP", ""))
                            val purposesStatusArray = JSONArray()

                            // Purposes from the consent map, with their legitimate interest status if present
                            for (i in 0 until oTConsentMapJSONObject.length()) {
                                // Each key of the consent map gives groupId and status (a stored 1
                                // is true, anything else false), and liStatus is added only when
                                // the LI map has the same key. Example: consent {"C1":1} and LI
                                // {"C1":0,"C2":1} give {groupId:C1, status:true, liStatus:false}
                                // here and {groupId:C2, liStatus:true} in the next loop.
                                val purposeObject = JSONObject()
                                val k = oTConsentMapJSONObject.names()?.get(i)
                                val consent = oTConsentMapJSONObject.optInt(k.toString()) == 1
                                JSONObject().put("groupId", k.toString())
                                purposeObject.put("groupId", k)
                                purposeObject.put("status", consent)
                                if (oTLegitIntMapJSONObject.has(k.toString())) {
                                    purposeObject.put("liStatus", oTLegitIntMapJSONObject.optInt(k.toString()) == 1)
                                }
                                if (purposeObject.length() > 0) purposesStatusArray.put(purposeObject)
                            }

                            // Purposes that only have a legitimate interest status
                            for (i in 0 until oTLegitIntMapJSONObject.length()) {
                                // A key already emitted above leaves purposeObject empty, and the
                                // length check drops it, so no group is listed twice.
                                val purposeObject = JSONObject()
                                val k = oTLegitIntMapJSONObject.names()?.get(i)?.toString()
                                if (!oTConsentMapJSONObject.has(k)) {
                                    val li = oTLegitIntMapJSONObject.optInt(k) == 1
                                    purposeObject.put("groupId", k)
                                    purposeObject.put("liStatus", li)
                                }
                                if (purposeObject.length() > 0) purposesStatusArray.put(purposeObject)
                            }

                            put("purposesStatus", purposesStatusArray)

                            // SDK entries carry only sdkId and status, and sdkStatus is left out
                            // entirely when there are none, unlike purposesStatus, which is always
                            // present.
                            val sdkIdsObj = parseJsonOrEmpty(spCmp.getString("OT_CMP_SDK_IDS", ""))
                            val sdkConsAr = JSONArray()
                            for (i in 0 until sdkIdsObj.length()) {
                                val consentObj = JSONObject()
                                val sdkId = sdkIdsObj.names()?.get(i)
                                val status = sdkIdsObj.optInt(sdkId?.toString()) == 1
                                consentObj.put("sdkId", sdkId)
                                consentObj.put("status", status)
                                sdkConsAr.put(consentObj)
                            }
                            if (sdkConsAr.length() > 0) put("sdkStatus", sdkConsAr)

                            // IAB vendors need both consentStatus and legIntStatus in each value;
                            // getJSONObject and getInt throw JSONException if a value is not an
                            // object or a field is missing.
                            val vendorsObject = parseJsonOrEmpty(spCmp.getString("OT_CMP_ACTIVE_VL", ""))
                            val vendorsStatusArray = JSONArray()
                            for (i in 0 until vendorsObject.length()) {
                                val vendorKey = vendorsObject.names()?.get(i)
                                val vendorData = vendorsObject.getJSONObject(vendorKey.toString())
                                val vendorStatusObject = JSONObject()
                                vendorStatusObject.put("vId", vendorKey)
                                vendorStatusObject.put("status", vendorData.getInt("consentStatus") == 1)
                                vendorStatusObject.put("liStatus", vendorData.getInt("legIntStatus") == 1)
                                vendorsStatusArray.put(vendorStatusObject)
                            }
                            if (vendorsStatusArray.length() > 0) put("iabVendorsStatus", vendorsStatusArray)

                            // Google vendors read only consentStatus and always report liStatus as
                            // false.
                            val googleVendorsObject = parseJsonOrEmpty(spCmp.getString("OT_CMP_ACTIVE_GOOGLE_VL", ""))
                            val googleVendorsStatusArray = JSONArray()
                            for (i in 0 until googleVendorsObject.length()) {
                                val vendorKey = googleVendorsObject.names()?.get(i)
                                val vendorData = googleVendorsObject.getJSONObject(vendorKey.toString())
                                val googleVendorStatusObject = JSONObject()
                                googleVendorStatusObject.put("vId", vendorKey)
                                googleVendorStatusObject.put("status", vendorData.getInt("consentStatus") == 1)
                                googleVendorStatusObject.put("liStatus", false)
                                googleVendorsStatusArray.put(googleVendorStatusObject)
                            }
                            if (googleVendorsStatusArray.length() > 0) put("googleVendorsStatus", googleVendorsStatusArray)

                            // General vendors use toggleStatus, where any value of 1 or more
                            // counts as granted, and they also report liStatus as false.
                            val genVLObject = parseJsonOrEmpty(spCmp.getString("OT_CMP_ACTIVE_GENERAL_VL", ""))
                            val generalVendorsStatusArray = JSONArray()
                            for (i in 0 until genVLObject.length()) {
                                val genVKey = genVLObject.names()?.get(i)
                                val genVData = genVLObject.getJSONObject(genVKey.toString())
                                val genVStatusObject = JSONObject()
                                genVStatusObject.put("vId", genVKey)
                                genVStatusObject.put("status", genVData.getInt("toggleStatus") >= 1)
                                genVStatusObject.put("liStatus", false)
                                generalVendorsStatusArray.put(genVStatusObject)
                            }
                            if (generalVendorsStatusArray.length() > 0) put("generalVendorsStatus", generalVendorsStatusArray)
                        }
                    )
                }

                // Custom data elements are sent as stored, after InteractionType and Country are
                // removed. Malformed JSON is logged and the field omitted instead of failing the
                // whole body, and an object left empty after the removals is not sent either.
                val cdeDataElem = getActiveSharedPreferences(context)
                val customDataElementObject = cdeDataElem.getString("OT_DS_DATA_ELEMENT_OBJECT", "")

                val customDataElementsJsonObject = if (!customDataElementObject.isNullOrEmpty()) {
                    try {
                        JSONObject(customDataElementObject).apply {
                            if (has("InteractionType")) remove("InteractionType")
                            if (has("Country")) remove("Country")
                        }
                    } catch (e: JSONException) {
                        PrefsHelper.logParseError("Error parsing customDataElements JSON: ", e, 6, "OTCMP")
                        null
                    }
                } else {
                    null
                }

                if (customDataElementsJsonObject != null && customDataElementsJsonObject.length() > 0)
                    put("customDataElements", customDataElementsJsonObject)
            }.also { inputData ->
                OTLogger.b(3, "OTCMP", "getConsentApiInputData: $inputData")
            }.toString()
        }

        /**
         * Null or empty input gives an empty object, so callers can iterate without checks;
         * non-empty text that is not a JSON object throws JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseJsonOrEmpty(content: String?): JSONObject {
            return content?.takeIf { it.isNotEmpty() }?.let { validContent ->
                JSONObject(validContent)
            } ?: JSONObject()
        }

        /**
         * Logs the time between the two timestamps, labelled by call type 10, 11 or 12, with a
         * combined label for any other value.
         */
        @JvmStatic
        fun logNetworkFetchTime(networkCallType: Int, endTimeMillis: Long, startTimeMillis: Long) {
            val elapsedMillis = endTimeMillis - startTimeMillis

            // Split the elapsed time into whole seconds and the remaining milliseconds
            val secondsPart = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
            // Taking % 1000 keeps the part below one second, and %03d pads it, so 7005 ms prints
            // as 7.005 rather than 7.5.
            val millisPart = elapsedMillis % 1000

            val eventMessage = when (networkCallType) {
                10 -> "Time taken for Banner data fetch: "
                11 -> "Time taken for PC data fetch: "
                12 -> "Time taken for Vendor data fetch: "
                // for all network calls together
                else -> "Time taken for OT SDK CMP all network calls: "
            }

            // Format the elapsed time as "seconds.milliseconds", e.g. "3.045 s"
            val formattedMessage = String.format("%s %d.%03d s", eventMessage, secondsPart, millisPart)
            OTLogger.b(3, "OTCMP", formattedMessage)
        }

        /**
         * Writes to the active profile's file, so with multi profile on each profile keeps its own
         * status; getMigrationStatus reads the same key with -1 as its default.
         */
        @JvmStatic
        fun setMigrationStatus(context: Context, status: Int) {
            val spCmp = getActiveSharedPreferences(context)
            spCmp.edit().putInt("OT_CMP_MIGRATION_STATUS", status).apply()
        }

        @JvmStatic
        fun showNoDataDialog(context: Context, callback: DialogCallback?) {
            // The positive button gets a DismissClickListener holding callback, which may be null.
            AppCompatAlertDialog.Builder(context)
                .setTitle("No Data Found")
                .setMessage("Unable to render UI as data was not fetched successfully. Please try after some time.")
                .setPositiveButton("Dismiss", DismissClickListener(callback, 2))
                .create()
                .show()
        }

        @JvmStatic
        fun setOfflineDataFlag(context: Context, isOfflineDataLoaded: Boolean) {
            val spCmp = getActiveSharedPreferences(context)
            spCmp.edit().putBoolean("OT_CMP_OFFLINE_DATA_FLAG", isOfflineDataLoaded)
                .apply()
        }

        /**
         * Only a present, non-empty String is copied, so an existing value in dst is kept when src
         * has none. A non-String value stored under key makes getString throw ClassCastException.
         */
        @JvmStatic
        fun copyNonEmptyPref(src: SharedPreferences, dst: SharedPreferences.Editor, key: String) {
            src.getString(key, "")?.takeIf { it.isNotEmpty() }?.let { v -> dst.putString(key, v) }
        }

        @JvmStatic
        fun putStringPref(prefs: SharedPreferences, key: String?, value: String?) {
            // apply() writes asynchronously, and a null value removes the key, as
            // SharedPreferences.Editor.putString defines.
            prefs.edit().putString(key, value).apply()
        }

        @JvmStatic
        fun applyRemoteInsets(dto: InsetsRemoteDto, insets: BlazeInsets) {
            // Each side is replaced only when the DTO gives a value, and a null side keeps its
            // current BlazeDp.
            insets.start = dto.start?.let { BlazeDp(it) } ?: insets.start
            insets.top = dto.top?.let { BlazeDp(it) } ?: insets.top
            insets.end = dto.end?.let { BlazeDp(it) } ?: insets.end
            insets.bottom = dto.bottom?.let { BlazeDp(it) } ?: insets.bottom
        }

        @JvmStatic
        fun createRemoteState(task: AwaitableTask): AsyncResult {
            return FutureAdapter.getFuture(DeferredResolver(task, 25))
        }

        /**
         * Suspends until [producer] is closed and runs [onClose] afterwards, also on failure.
         */
        @JvmStatic
        suspend fun awaitChannelClose(producer: ProducerChannelScope, onClose: () -> Unit) {
            // Identity check: the caller's Job must be this very producer, so this works only
            // inside the producer's own block and not in child coroutines.
            if (coroutineContext[Job] !== producer) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // The close handler resumes the continuation when the channel closes, and
                // cancelling the caller also ends the wait; finally runs onClose in both cases,
                // and also when registering the handler throws.
                suspendCancellableCoroutine<Unit> { continuation ->
                    (producer as ProducerJob).invokeOnClose(ChannelCloseHandler(continuation, 0))
                }
            } finally {
                onClose()
            }
        }

        @JvmStatic
        fun getMigrationStatus(context: Context): Int {
            val sharedPreferences = getActiveSharedPreferences(context)
            return sharedPreferences.getInt("OT_CMP_MIGRATION_STATUS", -1)
        }

        /**
         * Looks up the nearest ancestor that is a [BringIntoViewHost] and asks it to bring
         * this node into view.
         */
        @JvmStatic
        suspend fun requestAncestorBringIntoView(node: NodeReference, bounds: () -> Any?) {
            // The cast throws for any NodeReference that is not a ChainNode, and an unattached
            // node returns without doing anything.
            val chainNode = node as ChainNode
            val attached = chainNode.node.isAttached
            if (attached) {
                if (!attached) {
                    Preconditions.fail("visitAncestors called on an unattached node")
                }
                // The search starts at this node's parent in its own chain, then moves outward one
                // layout node at a time, checking chain nodes from the tail toward the head.
                var current: ChainNode? = chainNode.node.parent
                var layoutNode: LayoutTreeNode? = NodeTraversal.requireLayoutNode(node)
                var found: ChainNode? = null
                search@ while (layoutNode != null) {
                    // A layout node whose aggregate child kind set lacks the 0x80000 bit holds no
                    // matching node, so its chain is skipped; the same bit is then tested on each
                    // chain node.
                    if (((layoutNode.nodes.g as ChainNode).aggregateChildKindSet and 0x80000) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x80000) != 0) {
                                var candidate: ChainNode? = current
                                var stack: NodeStack? = null
                                // Depth-first search through a matching node and its delegates;
                                // the first BringIntoViewHost found ends the whole outer search.
                                while (candidate != null) {
                                    if (candidate is BringIntoViewHost) {
                                        found = candidate
                                        break@search
                                    }
                                    // A single matching delegate is followed directly without a
                                    // stack; with two or more, the current candidate and each
                                    // further match are pushed onto a stack (initial capacity 16)
                                    // and visited later.
                                    if ((candidate.kindSet and 0x80000) != 0 && candidate is DelegatingChainNode) {
                                        var delegate = candidate.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x80000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeStack(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.push(candidate)
                                                        candidate = null
                                                    }
                                                    stack.push(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // With no matching delegate, or after a delegate chain is
                                    // exhausted, the next candidate is taken from the stack.
                                    candidate = NodeTraversal.pop(stack)
                                }
                            }
                            current = current.parent
                        }
                    }
                    // Moving to the parent layout node restarts at that node's tail chain node;
                    // past the root, current becomes null and the loop ends.
                    layoutNode = layoutNode.parentNode()
                    val nodes = layoutNode?.nodes
                    current = if (layoutNode != null && nodes != null) nodes.f as TailChainNode else null
                }
                // When no host exists, nothing is requested; otherwise the host gets this node's
                // coordinator and a BoundsLambda built from bounds and the same coordinator.
                val host = found as BringIntoViewHost?
                if (host != null) {
                    val coordinator = NodeTraversal.requireCoordinator(node)
                    host.bringChildIntoView(coordinator, BoundsLambda(16, bounds, coordinator))
                }
            }
        }

        /**
         * In the CMP flow, reads OT_CMP_INTERNAL_SDK_GROUP_MAP from the CMP default file or the
         * active profile; otherwise it logs a message and reads OTT_INTERNAL_SDK_GROUP_MAP from
         * the non-CMP default file through the same profile resolution. A missing key gives an
         * empty string.
         */
        @JvmStatic
        fun getInternalSdkGroupMap(context: Context): String {
            if (useCmpFlow) {
                val sharedPreferences = resolveProfilePreferences(
                    context,
                    context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
                )
                return sharedPreferences.getString("OT_CMP_INTERNAL_SDK_GROUP_MAP", "").toString()
            }
            val nonCmpPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
            OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
            val sharedPreferences = resolveProfilePreferences(context, nonCmpPreferences)
            return sharedPreferences.getString("OTT_INTERNAL_SDK_GROUP_MAP", "").toString()
        }

        @JvmStatic
        fun createProtoAdapter(spec: AdapterSpec, name: String) {
            val encoding = FieldEncodingKind.VARINT
            val type = spec.type
            val syntax = SyntaxKind.PROTO_2
            val identity = spec.identity
            SpecAdapter(spec, type, identity)
        }

        @JvmStatic
        fun isOfflineDataLoadEnabled(context: Context): Boolean {
            // False unless OTT_LOAD_OFFLINE_DATA has been stored as true in the active profile's
            // file.
            val sharedPreferences = getActiveSharedPreferences(context)
            return sharedPreferences.getBoolean("OTT_LOAD_OFFLINE_DATA", false)
        }

        /**
         * Deletes everything below [directory], keeping [directory] itself.
         * The first failure is rethrown after all children were tried.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun deleteContents(fileSystem: FileSystem, directory: Path) {
            // A missing directory counts as already empty and returns without error.
            val children = try {
                fileSystem.list(directory)
            } catch (e: FileNotFoundException) {
                return
            }
            var exception: IOException? = null
            for (child in children) {
                try {
                    // Subdirectories are emptied first because okio's delete fails on a non-empty
                    // directory; a failure is remembered and the loop goes on to the next child.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteContents(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    // Only the first IOException is kept, and later ones are dropped.
                    if (exception == null) {
                        exception = e
                    }
                }
            }
            if (exception != null) {
                throw exception
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun hasPreferenceCenterData(context: Context): Boolean {
            // Returns true whenever OT_CMP_PC_DATA_FETCH_REQUIRED is true or absent. When it is
            // false, the stored consent and LI maps and OT_CMP_PC_DATA are parsed, so malformed
            // JSON throws JSONException, and the result follows e_2.C on the preference center
            // data, with empty data passed as an empty JSONObject.
            val sharedPreferences = getActiveSharedPreferences(context)
            if (!sharedPreferences.getBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true)) {
                JSONObject()
                JSONObject()
                val profilePreferences = getActiveSharedPreferences(context)
                val consentStatusMap = PreferenceReaders.readConsentStatusMap(profilePreferences, profilePreferences)
                val liStatusMap = profilePreferences.getString("OT_CMP_LI_STATUS_MAP", null)
                if (consentStatusMap != null && consentStatusMap.length != 0) {
                    JSONObject(consentStatusMap)
                }
                if (liStatusMap != null && liStatusMap.length != 0) {
                    JSONObject(liStatusMap)
                }
                val pcData = profilePreferences.getString("OT_CMP_PC_DATA", "")
                if (!com.lansano.otpublishers.headless.Internal.Helper.e_2.C(
                        if (pcData != null && pcData.length != 0) JSONObject(pcData) else JSONObject()
                    )
                ) {
                    return false
                }
            }
            return true
        }
    }
}
