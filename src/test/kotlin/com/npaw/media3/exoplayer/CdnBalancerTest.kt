/*
 * Checks that Media3ExoPlayerBalancer's data sources fetch media chunks over HTTP and that the
 * plugin's balancer counts them per CDN host. read opens a source from getDataSourceFactory for a
 * server path, reads until the source reports the end of input, and closes it. The counters are
 * keyed by the host of the chunk URL, which here is the test server's host.
 */
package com.npaw.media3.exoplayer

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.DataSpec
import com.npaw.NpawPlugin
import com.npaw.core.options.AnalyticsOptions
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class CdnBalancerTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()

    @After
    fun stop() = server.close()

    /** Reads a whole chunk through a data source of the balancer, as the player does. */
    private fun read(balancer: Media3ExoPlayerBalancer, path: String, headers: Map<String, String>? = null): String {
        val source = balancer.getDataSourceFactory(headers).createDataSource()
        // The path loses its leading slash before being joined to server.url, as the same joining
        // in read's callers requires.
        source.open(DataSpec(Uri.parse(server.url + path.removePrefix("/"))))
        val buffer = ByteArray(1024)
        val text = StringBuilder()
        while (true) {
            val n = source.read(buffer, 0, buffer.size)
            // A negative read count marks the end of input and ends the loop.
            if (n < 0) break
            text.append(String(buffer, 0, n))
        }
        source.close()
        return text.toString()
    }

    @Test
    fun chunksGoThroughTheBalancerWithTheStreamsHeaders() {
        server.give("/seg1.ts", "chunk-one", contentType = "video/mp2t")
        val plugin = NpawPlugin("motogp", context, networkEnabled = false, analyticsOptions = AnalyticsOptions().apply { host = server.url })
        val balancer = Media3ExoPlayerBalancer(plugin)

        // Headers passed to getDataSourceFactory are sent with the chunk request.
        assertEquals("chunk-one", read(balancer, "/seg1.ts", mapOf("X-Token" to "t1")))
        assertEquals("t1", server.requests.single().getHeader("X-Token"))
        val host = Uri.parse(server.url).host!!
        assertEquals(1L, plugin.balancer.chunksByCdn[host]?.get())
        // bytesByCdn counts body bytes, and "chunk-one" is 9 bytes long.
        assertEquals(9L, plugin.balancer.bytesByCdn[host]?.get())
        assertEquals("/seg1.ts", plugin.balancer.lastChunk?.request?.url?.encodedPath)
    }

    @Test
    fun aCustomClientIsKeptAndNoPluginFallsBackToAPlainClient() {
        server.give("/seg2.ts", "chunk-two")
        val plugin = NpawPlugin("motogp", context, networkEnabled = false)
        // The interceptor adds X-App to every request, which shows that the custom client is the
        // one being used.
        val custom = OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("X-App", "motogp").build()) }.build()
        read(Media3ExoPlayerBalancer(plugin).setCustomOkHttpClient(custom), "/seg2.ts")
        assertEquals("motogp", server.requests.last().getHeader("X-App"))
        // Only one host has been seen so far, with one chunk.
        assertEquals(1L, plugin.balancer.chunksByCdn.values.single().get())

        // With no plugin, the balancer still reads the chunk, and the request count rises to two.
        assertEquals("chunk-two", read(Media3ExoPlayerBalancer(null), "/seg2.ts"))
        assertEquals(2, server.requests.size)
    }
}
