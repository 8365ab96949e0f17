/*
 * Filters SDK log entries against the remote logger settings and, when they pass, builds a
 * BlazeLog with session, device and app metadata and sends it through LogSender. Every entry goes
 * through log, which checks the config, then the version rules, then the minimum level, and only
 * then evaluates the caller's message lambda.
 */
package app.logging

import app.livedata.SdkInfo
import android.content.res.Resources
import android.os.Build
import com.ixsafen.fenrinex.logger.models.BlazeLog
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.extentions.dispatchOnIO
import com.ixsafen.fenrinex.logger.LogSender
import com.ixsafen.fenrinex.logger.LoggerSettings
import com.ixsafen.fenrinex.logger.models.LogLevel
import app.version.isVersionEqualTo
import app.version.isVersionInRange
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Internal SDK logging utility.
 * Provides convenience methods for logging SDK messages.
 */
internal object SdkLogger {

    /**
     * Shorthand that fixes the level to ERROR; the lambda is still evaluated only if the entry
     * passes the filters.
     */
    fun error(logIdentifier: ErrorDetails, log: () -> Any?) {
        this.log(logIdentifier, LogLevel.ERROR, log)
    }

    fun log(logIdentifier: ErrorDetails, logLevel: LogLevel, log: () -> Any?) {
        val sdkType = SdkInfo.sdkType()
        val config = LoggerSettings.config

        // While LoggerSettings.config is null, every entry is dropped without being built or sent.
        if (config != null) {
            // A rule matching this identifier and SDK type can silence it for this SDK version
            val versionRule = config?.versionRules?.firstOrNull { versionRule ->
                versionRule.identifier == logIdentifier.value && versionRule.sdkType == sdkType
            }

            if (versionRule != null) {
                // The rule silences the entry when the fixed version string falls in its min–max
                // range or equals any listed version; a null versions list counts as no match
                // through the == true check.
                val meetsRequirements = "1.12.0".isVersionInRange(
                    versionRule.minVersion,
                    versionRule.maxVersion
                ) || versionRule.versions?.any { version ->
                    "1.12.0".isVersionEqualTo(version)
                } == true

                if (meetsRequirements) {
                    return // Skip logging for the versions covered by the rule
                }
            }

            // Is this log level sufficient?
            val minimalLogLevel = config?.minLogLevel
            // Ordinals follow LogLevel's declaration order, so an entry passes only if its level
            // is declared at or after minLogLevel; a null minLogLevel drops every entry.
            if (minimalLogLevel != null && logLevel.ordinal >= minimalLogLevel.ordinal) {
                // Log it
                val extra = log()
                val defaultMessage = logIdentifier.defaultMessage
                // A null or Unit result keeps the default message; otherwise it is appended after
                // a space, e.g. default "Load failed" with extra 404 gives "Load failed 404".
                val message = if (extra != null && extra != Unit) "$defaultMessage $extra" else defaultMessage
                val blazeLog = BlazeLog(message, logLevel, logIdentifier = logIdentifier)
                val metadata = blazeLog.metadata

                // A new formatter is made on each call, because SimpleDateFormat instances are not
                // safe to share across threads.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                format.timeZone = TimeZone.getTimeZone("utc")
                val timestamp = format.format(Date())
                val identifier = blazeLog.logIdentifier

                metadata[BlazeLog.SESSION_ID] = SdkInfo.sessionId
                metadata[BlazeLog.ID] = UUID.randomUUID().toString()
                metadata[BlazeLog.SDK_TYPE] = SdkInfo.sdkType()
                metadata[BlazeLog.SDK_VERSION] = SdkInfo.sdkVersion()
                metadata[BlazeLog.API_KEY] = FenriNex.apiKey
                metadata[BlazeLog.DEVICE_TYPE] = SdkInfo.deviceType
                metadata[BlazeLog.DEVICE_BRAND] = Build.BRAND
                metadata[BlazeLog.DEVICE_MODEL] = Build.MODEL
                metadata[BlazeLog.OPERATING_SYSTEM] = "Android"
                metadata[BlazeLog.OPERATING_SYSTEM_VERSION] = Build.VERSION.SDK_INT
                metadata[BlazeLog.SCREEN_RESOLUTION] =
                    "${Resources.getSystem().displayMetrics.widthPixels}X${Resources.getSystem().displayMetrics.heightPixels}"
                metadata[BlazeLog.CONNECTION_TYPE] = SdkInfo.connectionType()
                metadata[BlazeLog.APP_ID] = SdkInfo.appId
                metadata[BlazeLog.APP_VERSION] = SdkInfo.appVersion
                metadata[BlazeLog.REPORTING_TIMESTAMP] = timestamp
                metadata[BlazeLog.LOG_IDENTIFIER] = identifier.value

                FenriNex.dispatchOnIO {
                    LogSender.send(arrayOf(blazeLog))
                }
            }
        }
    }
}
