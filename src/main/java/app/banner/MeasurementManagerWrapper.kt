/*
 * Turns the callback-based MeasurementManager into suspend functions. Most methods suspend with
 * suspendCancellableCoroutine and pass the continuation, wrapped in a ContinuationReceiver, to the
 * platform call, so the caller waits until that receiver resumes it. registerWebSources runs a
 * BannerFetchCoroutine block inside coroutineScope instead. Each method is open, so subclasses may
 * override any call.
 */
package app.banner

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import receiver.ContinuationReceiver

abstract class MeasurementManagerWrapper(
  val measurementManager: MeasurementManager,
) {

    // Always fails with a NullPointerException.
    open suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            throw NullPointerException()
        }
    }

  /**
   * The Int result is whatever the receiver resumes the continuation with. The
   * androidx.credentials.a_2(0) value fills the platform call's executor argument, as in the
   * registration calls below.
   */
  open suspend fun getStatus(): Int = suspendCancellableCoroutine { continuation ->
    measurementManager.getMeasurementApiStatus(androidx.credentials.a_2(0), ContinuationReceiver(continuation))
  }

  open suspend fun registerWebSources(request: WebSourceRequest) {
    // coroutineScope returns only after the block and every child it launches have completed.
    coroutineScope(BannerFetchCoroutine(this, null, 0))
  }

  open suspend fun registerSource(source: Uri, inputEvent: InputEvent?) {
    suspendCancellableCoroutine<Any?> { continuation ->
      measurementManager.registerSource(source, inputEvent, androidx.credentials.a_2(0), ContinuationReceiver(continuation))
    }
  }

  open suspend fun registerTrigger(trigger: Uri) {
    suspendCancellableCoroutine<Any?> { continuation ->
      measurementManager.registerTrigger(trigger, androidx.credentials.a_2(0), ContinuationReceiver(continuation))
    }
  }

    // Always fails with a NullPointerException.
    open suspend fun registerWebTriggers(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Unit> {
            throw NullPointerException()
        }
    }

    // Always fails with a NullPointerException.
    open suspend fun registerWebSourceRequests(request: WebSourceRequestBatch) {
        suspendCancellableCoroutine<Unit> {
            throw NullPointerException()
        }
    }
}
