/*
 * A suspending function object whose kind chooses the work. Kind 0 emits the repository's social
 * sign-in result for the captured string, provider and flag into the collector it receives. Any
 * other kind writes a number into the shared IntRef, passes the third capture to the received
 * object and, when enabled, hands the store a record built from that capture. Every capture
 * arrives typed as Any, so a mismatch throws ClassCastException.
 */
package app.effects

import app.auth4.SocialProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectCoroutine(
    private val viewModel: Any,
    private val capturedSecond: Any?,
    private val capturedThird: Any?,
    private val enabled: Boolean,
    private val kind: Int,
) : suspend (Any?) -> Any {

    override suspend fun invoke(value: Any?): Any =
        when (kind) {
            0 -> {
                val collector = value as FlowCollector<Any?>
                collector.emit(
                    (viewModel as SocialRegistrationViewModelBase).repository.signInWithSocial(
                        capturedSecond as String,
                        capturedThird as SocialProvider,
                        enabled
                    )
                )
                Unit
            }

            else -> {
                // Stores the next version, writes the value and, if enabled, caches it with that version
                val version = viewModel as Ref.IntRef
                val store = capturedSecond as x5.w_2
                val scope = value as x5.e1_2
                val counter = store.g()
                // Writing into the IntRef lets whoever created it read the number after this call
                // returns; a non-Number throws.
                version.element = (counter.c() as Number).toInt()
                scope.a(capturedThird)
                if (enabled) {
                    // The record carries the capture, its hash (0 when the capture is null) and
                    // the number just stored.
                    store.h.r(
                        x5.d_2(
                            capturedThird,
                            capturedThird?.hashCode() ?: 0,
                            version.element
                        )
                    )
                }
                Unit
            }
        }
}
