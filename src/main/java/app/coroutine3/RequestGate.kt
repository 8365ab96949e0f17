package app.coroutine3

import jobs.ResumableCall
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import runtime.RuntimeSupport
import sync.Locks

/**
 * Serializes requests so that only one is pending at a time.
 */
class RequestGate {
  val mutex = Locks.create()
  val pending = RuntimeSupport.mutableCell<PendingRequest?>(null)

  /**
   * Waits for the lock, publishes a pending request for [shortKey] and suspends
   * until that request is resumed; the pending request is cleared afterwards.
   */
  suspend fun request(shortKey: ShortKey): Any? {
    // The lock is held through the whole suspension, so a second request waits until the first one
    // is resumed.
    mutex.lock()
    try {
      try {
        // Returns either the value at once or the suspension marker, depending on call.result().
        return suspendCoroutineUninterceptedOrReturn { continuation ->
          val call = ResumableCall(1, continuation.intercepted())
          call.prepare()
          pending.value = PendingRequest(shortKey, call)
          call.result()
        }
      } finally {
        // Cleared before unlocking, even on failure or cancellation, so the next caller never sees
        // a stale request.
        pending.value = null
      }
    } finally {
      mutex.unlock(null)
    }
  }
}
