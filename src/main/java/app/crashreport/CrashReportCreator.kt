/*
 * Assembles the telemetry result behind a crash report. It builds storage from the settings' crash
 * storage path and minimum file age, then wraps that storage in a retention config, a retry policy
 * and an uploader. The uploader becomes the only sender of a LogProvider built over a resource
 * derived from the incoming attributes. ReportSender.loadAttributes calls createReport once and
 * caches what it returns.
 */
package app.crashreport

import app.builder.ResultBuilder
import app.clock.ClockSupplier
import app.consent2.Config
import app.consent2.FontUtils
import app.export.Retry
import app.propagation.Propagation
import app.resource.ResourceInfo
import app.telemetry.ReportResult
import app.telemetry.config.LimitsConfig
import app.telemetry.config.ProcessorList
import app.telemetry.logs.LogProvider
import app.onetrust.theme.ThemeDispatcher
import app.ui.helpers.ViewUtils
import app.upload.Uploader
import app.upload.UploaderDefaults
import app.wrapper.Delegate
import java.time.Duration
import java.util.ArrayList
import java.util.logging.Logger

class CrashReportCreator(
    val settings: ReportSettings,
    dispatcher: ThemeDispatcher,
    deviceSession: Delegate
) : ReportSender(
    dispatcher,
    deviceSession
), PacketConsumer {

    /**
     * Each call builds a fresh result with default propagation and a logger provider. Nothing is
     * cached here; caching is left to the caller.
     */
    override fun createReport(attributes: Map<*, *>): ReportResult {
        val rootLogger: Logger = ReportResult.LOGGER
        val builder = ResultBuilder()
        builder.propagation = Propagation.DEFAULT

        val collectorContext = ViewUtils.createResource(attributes)

        val crashStoragePath = settings.getCrashStoragePath()
        val minFileAgeForReadMillis = settings.getMinFileAgeForReadMillis()
        // The minimum file age is passed first and the storage path second.
        val storage = FontUtils.createStorage(minFileAgeForReadMillis, crashStoragePath)
        val batchTimeout: Duration = Retry.DEFAULT_TIMEOUT
        val retentionPolicy = Config(storage, batchTimeout)

        // The retry policy wraps the retention config, which pairs the storage with the default
        // retry timeout.
        val retryPolicy = Retry(retentionPolicy)

        val providerLogger: Logger = LogProvider.LOGGER
        val senders = ArrayList<Any?>()
        val defaultResource = ResourceInfo.DEFAULT
        val limits = ArrayList<Any?>()
        LimitsConfig.getDefault()
        val uploaderName = UploaderDefaults.NAME

        val outbound = Uploader(retryPolicy).build()
        senders.add(outbound)

        val clockSupplier = ClockSupplier(0)
        // The provider gets exactly one sender, the built uploader, and a processor list wrapped
        // around an empty limits list.
        builder.loggerProvider = LogProvider(collectorContext, clockSupplier, senders, ProcessorList(limits))
        return builder.build()
    }
}
