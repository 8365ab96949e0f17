// Stand-in for the consent SDK's custom configuration (in no file, not served): an app's proxy domain
// for the SDK's requests. With one set, a request's URL keeps its path and query on the proxy's host.
package com.lansano.otpublishers.headless.Public.DataModel

import java.net.URL

object OTCustomConfigurator {
    /** The proxy domain (scheme and host, e.g. "https://proxy.example"), or null for none. */
    @JvmStatic
    var proxyDomain: String? = null

    /** [type]'s URL on the proxy domain, or null when no proxy domain is set. */
    @JvmStatic
    fun getProxyDomainURLString(type: OTProxyType): String? {
        val proxy = proxyDomain?.takeIf { it.isNotEmpty() }?.let(::URL) ?: return null
        return URL(proxy.protocol, proxy.host, proxy.port, type.url.file).toString()
    }
}
