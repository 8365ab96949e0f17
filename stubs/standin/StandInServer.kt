// Stand-in for the servers that the app and its SDKs call (content, results, video, timing, push,
// stories, consent, ...): a small HTTP and WebSocket server on this machine that answers each path with
// what it is given and keeps every request it receives. The real servers can't be had here.
package standin

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class StandInServer : Closeable {
    private val server = MockWebServer()
    private val answers = ConcurrentHashMap<String, () -> MockResponse>()

    /** Every request received, in order. */
    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path.orEmpty()
                val bare = path.substringBefore('?')
                val answer = answers["${request.method} $path"] ?: answers[path]
                    ?: answers["${request.method} $bare"] ?: answers[bare]
                return answer?.invoke() ?: MockResponse().setResponseCode(404)
            }
        }
    }

    /** Answers [path] (with or without its query; "METHOD /path" for one method only) with [body]. */
    fun give(path: String, body: String, code: Int = 200, contentType: String = "application/json") {
        answers[path] = {
            MockResponse().setResponseCode(code).setHeader("Content-Type", contentType).setBody(body)
        }
    }

    /** Upgrades [path] to a WebSocket that sends [messages] in order, then stays open. */
    fun giveSocket(path: String, messages: List<String>) {
        answers[path] = {
            MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    messages.forEach { webSocket.send(it) }
                }
            })
        }
    }

    /** The server's base URL on this machine, ending in "/". */
    val url: String get() = server.url("/").toString()

    fun start(): StandInServer = apply { server.start() }

    override fun close() = server.shutdown()
}
