/*
 * Bridges an Android service binding to one of three consumers chosen by the constructor. Each
 * constructor fixes kind and fills target and extra with objects whose types depend on that kind,
 * and both callbacks switch on kind and cast those fields back. Kind 0 stores the bound service on
 * a referrer client and notifies its listener, kind 1 turns the binder into a service and posts a
 * task to the measurement scheduler, and kind 2 parks the binder in a deque until a single
 * takeBinder call removes it.
 */
package app.installreferrer

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.install.referrer.InstallReferrerProxy
import app.install.referrer.InstallReferrerService
import app.measurement.InstallReferrerReader
import app.measurement.MeasurementHost
import app.sdk.SdkContext
import app.tasks.InstallReferrerTask
import app.util8.AppHelpers
import bridge.TaggedDelegate
import com.google.android.gms.internal.measurement.zzbp
import java.util.Objects
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Service connection shared by three uses, selected by [kind]:
 * 0 - referrer client with a setup listener,
 * 1 - measurement install referrer reader,
 * 2 - a binder queued once and handed out through [takeBinder].
 */
class InstallReferrerConnection : ServiceConnection {
    /**
     * Set once by the constructor to 0, 1 or 2; every cast of target and extra below relies on it.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the listener for kind 0, the name for kind 1 and the single-use flag for kind 2, while
     * target holds the client, the reader or the binder deque.
     */
    @JvmField
    val extra: Any?
    @JvmField
    val target: Any?

    constructor(client: ReferrerClient?, listener: TaggedDelegate?) {
        kind = 0
        target = client
        extra = listener
    }

    constructor(reader: InstallReferrerReader?, name: String?) {
        kind = 1
        // Fails fast with NullPointerException, so the kind 1 callbacks can dereference the reader
        // without checks.
        Objects.requireNonNull(reader)
        target = reader
        extra = name
    }

    constructor() {
        kind = 2
        extra = AtomicBoolean(false)
        target = LinkedBlockingDeque<IBinder>()
    }

    /**
     * Kind 0 drops the stored service and resets the client state so the lost binder is no longer
     * used; kind 1 only logs; kind 2 ignores disconnects, leaving any queued binder in place.
     */
    override fun onServiceDisconnected(componentName: ComponentName?) {
        when (kind) {
            0 -> {
                AppHelpers.logInstallReferrerWarning("Install Referrer service disconnected.")
                val client = target as ReferrerClient
                client.service = null
                client.state = 0
            }
            1 -> {
                val logger = (target as InstallReferrerReader).host.logger
                MeasurementHost.checkInitialized(logger)
                logger.verbose.log("Install Referrer Service disconnected")
            }
        }
    }

    override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
        when (kind) {
            0 -> {
                AppHelpers.logInstallReferrerVerbose("Install Referrer service connected.")
                val client = target as ReferrerClient
                // A null binder still sets the client state to 2 and sends 0 to the listener, with
                // the service left null.
                val service: InstallReferrerService? = if (binder == null) {
                    null
                } else {
                    // Prefer the in-process implementation, otherwise talk to the remote binder.
                    val local = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
                    if (local is InstallReferrerService) local else InstallReferrerProxy(binder)
                }
                client.service = service
                client.state = 2
                (extra as TaggedDelegate).sendInstallReferrer(0)
            }
            1 -> {
                val reader = target as InstallReferrerReader
                // There are three outcomes: a null binder or a binder that yields no service is
                // logged as a warning; otherwise an InstallReferrerTask runs later on the host
                // scheduler. Any RuntimeException along the way is caught and logged.
                if (binder != null) {
                    try {
                        val referrerService = zzbp.zzb(binder)
                        if (referrerService == null) {
                            val logger = reader.host.logger
                            MeasurementHost.checkInitialized(logger)
                            logger.warn.log("Install Referrer Service implementation was not found")
                        } else {
                            val host = reader.host
                            val logger = host.logger
                            MeasurementHost.checkInitialized(logger)
                            logger.verbose.log("Install Referrer Service connected")
                            val scheduler = host.scheduler
                            MeasurementHost.checkInitialized(scheduler)
                            scheduler.post(InstallReferrerTask(this, referrerService, this))
                        }
                    } catch (e: RuntimeException) {
                        val logger = reader.host.logger
                        MeasurementHost.checkInitialized(logger)
                        logger.warn.log("Exception occurred while calling Install Referrer API", e)
                    }
                } else {
                    val logger = reader.host.logger
                    MeasurementHost.checkInitialized(logger)
                    logger.warn.log("Install Referrer connection returned with null binder")
                }
            }
            else -> if (binder != null) {
                try {
                    // Put on this unbounded deque does not wait for space; each connect adds
                    // another binder, although takeBinder returns at most one.
                    @Suppress("UNCHECKED_CAST")
                    (target as LinkedBlockingDeque<IBinder>).put(binder)
                } catch (e: InterruptedException) {
                    SdkContext
                }
            }
        }
    }

    @Throws(InterruptedException::class)
    fun takeBinder(): IBinder {
        // The flag flips before waiting, so a second call throws IllegalStateException even while
        // the first is still blocked, and an interrupted take cannot be retried.
        if (!(extra as AtomicBoolean).compareAndSet(false, true)) {
            throw IllegalStateException("Binder already consumed")
        }
        // Blocks until onServiceConnected queues a binder.
        return (target as LinkedBlockingDeque<*>).take() as IBinder
    }
}
