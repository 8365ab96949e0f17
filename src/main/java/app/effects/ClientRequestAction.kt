/*
 * Single function object whose integer kind picks one of nine behaviours. Kinds 0 and 1 match an
 * incoming URL string against the stored url and fire a fixed event into block. Kinds 2 to 7 and
 * the else branch pass url, block and an HttpRequestBuilder on to builder functions in Ktor's SSE
 * or websocket plugin packages. The kind is fixed at construction, so each instance always takes
 * the same branch.
 */
package app.effects

import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.request.HttpRequestBuilder

class ClientRequestAction(
    private val url: String,
    private val kind: Int,
    private val block: Function1<Any?, Unit>,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Any kind outside 0 to 7, such as 8 or -1, falls into the else branch; branches 0 and 1
        // return Unit, and the rest return whatever the called builder returns.
        return when (kind) {
            0 -> {
                run {
                    // A non-String value throws ClassCastException here; a URL that differs from
                    // url leaves block uncalled.
                    val requestUrl = value as String
                    if (requestUrl == url) {
                        block.invoke(ControlEvent.Pause)
                    }
                    Unit
                }
            }
            1 -> {
                run {
                    val requestUrl = value as String
                    if (requestUrl == url) {
                        block.invoke(LoginStep.RECOVERY)
                    }
                    Unit
                }
            }
            2 -> {
                run {
                    val koinClient = value as HttpRequestBuilder
                    BuildersKt.m(url, block, koinClient)
                }
            }
            3 -> {
                run {
                    val koinClient = value as HttpRequestBuilder
                    BuildersKt.k(url, block, koinClient)
                }
            }
            4 -> {
                run {
                    val koinClient = value as HttpRequestBuilder
                    BuildersKt.a(url, block, koinClient)
                }
            }
            5 -> {
                run {
                    val koinClient = value as HttpRequestBuilder
                    BuildersKt.t(url, block, koinClient)
                }
            }
            6 -> {
                run {
                    val koinClient = value as HttpRequestBuilder
                    io.ktor.client.plugins.websocket.BuildersKt.k(url, block, koinClient)
                }
            }
            7 -> {
                run {
                    val koinClient = value as HttpRequestBuilder
                    io.ktor.client.plugins.websocket.BuildersKt.n(url, block, koinClient)
                }
            }
            else -> {
                run {
                    val koinClient = value as HttpRequestBuilder
                    io.ktor.client.plugins.websocket.BuildersKt.d(url, block, koinClient)
                }
            }
        }
    }
}
