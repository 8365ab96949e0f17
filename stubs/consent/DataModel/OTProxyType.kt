// Stand-in for the consent SDK's proxy kinds (in no file, not served): what an app may route through
// a proxy domain of its own; only the banner's logo is asked for.
package com.lansano.otpublishers.headless.Public.DataModel

import java.net.URL

sealed class OTProxyType(val url: URL) {
    class BannerLogo(url: URL) : OTProxyType(url)
}
