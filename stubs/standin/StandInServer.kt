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
import java.io.File
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class StandInServer : Closeable {
    private val server = MockWebServer()
    private val answers = ConcurrentHashMap<String, () -> MockResponse>()
    private val marked = CopyOnWriteArrayList<Triple<String, String, () -> MockResponse>>()
    private val files = ConcurrentHashMap<String, () -> MockResponse>()

    /** Every request received, in order. */
    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path.orEmpty()
                val bare = path.substringBefore('?')
                val asked = URLDecoder.decode(path, "UTF-8") + request.body.clone().readUtf8()
                // The values of the query's parameters, each of a comma-separated list alone.
                val values = URLDecoder.decode(path.substringAfter('?', ""), "UTF-8").split('&').flatMap { it.substringAfter('=').split(',') }
                val answer = answers["${request.method} $path"] ?: answers[path]
                    ?: marked.firstOrNull { (at, mark) -> at == bare && ("\"$mark\"" in asked || mark in values) }?.third
                    ?: files[path] ?: answers["${request.method} $bare"] ?: answers[bare] ?: files[bare]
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

    /**
     * Answers from the files under [root], one file per answer: `a/b.json` answers the path `/a/b`; `a/b@word.json`
     * answers `/a/b` (before `a/b.json`) when the request's (decoded) path or body holds `"word"` (a GraphQL variable,
     * a password), or when a value of its query is `word` (`?tags=word`, `?tags=x,word`); `a/b#401.json` answers
     * with the status 401.
     */
    fun giveFiles(root: File) {
        root.walkTopDown().filter { it.isFile }.forEach { file ->
            val name = file.relativeTo(root).invariantSeparatorsPath.substringBeforeLast('.').substringBefore('#')
            val code = file.nameWithoutExtension.substringAfter('#', "200").toInt()
            val path = "/" + name.substringBefore('@')
            val body = file.readText()
            val answer = { MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body) }
            if ('@' in name) marked += Triple(path, name.substringAfter('@'), answer) else files[path] = answer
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
