// Stand-in for the consent SDK's start parameters, which are in no file and no registry serves:
// the country and region whose consent rules the data server answers with.
package com.lansano.otpublishers.headless.Public.DataModel

class OTSdkParams(
    val otCountryCode: String? = null,
    val otRegionCode: String? = null,
    val apiVersion: String? = null,
)
