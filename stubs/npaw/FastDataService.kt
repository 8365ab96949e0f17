// Stand-in for the NPAW core's FastData client, which no registry serves: it asks the FastData
// server for the account's collector settings (GET <host>/data?system=<account>&outputformat=json,
// answered as {"q":{"h":collector host,"c":session token,"pt":ping seconds,"i":{"bt":beat seconds,
// "st":session seconds}}}) and hands them to the core's root session.
package com.npaw.core.consumers.nqs.fastdata

import com.npaw.shared.core.nqs.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** The collector settings that FastData gives; before an answer only the FastData host is known. */
class FastDataConfig(
    override val host: String = "",
    override val token: String? = null,
    override val pingTime: Int = 5,
    override val beatTime: Int = 30,
    override val sessionTime: Int = 120,
) : Config(host, token, pingTime, beatTime, sessionTime)

/** [host] is the FastData server's URL, a setting of the SDK; [accountCode] names the account. */
class FastDataService(
    private val host: String,
    private val accountCode: String,
    private val client: OkHttpClient = OkHttpClient(),
) {
    val defaultFastDataConfig: FastDataConfig = FastDataConfig(host)

    /** Asks FastData for the account's settings; throws on a failed call or an unreadable answer. */
    suspend fun requestConfig(): FastDataConfig = withContext(Dispatchers.IO) {
        val url = host.toHttpUrl().newBuilder().addPathSegment("data")
            .addQueryParameter("system", accountCode).addQueryParameter("outputformat", "json").build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "FastData answered ${response.code}" }
            val q = JSONObject(response.body!!.string()).getJSONObject("q")
            val info = q.optJSONObject("i") ?: JSONObject()
            FastDataConfig(
                host = q.getString("h"),
                token = q.optString("c").ifEmpty { null },
                pingTime = q.optString("pt").toIntOrNull() ?: 5,
                beatTime = info.optString("bt").toIntOrNull() ?: 30,
                sessionTime = info.optString("st").toIntOrNull() ?: 120,
            )
        }
    }
}
