// Stand-in for the consent SDK's start parameters, which are in no file and no registry serves:
// the country and region whose consent rules the data server answers with, and what the SDK's
// requests carry besides (profile sync, universal consent purposes).
package com.lansano.otpublishers.headless.Public.DataModel

class OTSdkParams(
    val otCountryCode: String? = null,
    val otRegionCode: String? = null,
    val apiVersion: String? = null,
    private val profileSyncParams: OTProfileSyncParams? = null,
    private val ucPurposeFlowEnabled: String? = null,
) {
    fun getOTCountryCode(): String? = otCountryCode
    fun getOTRegionCode(): String? = otRegionCode
    fun getOtProfileSyncParams(): OTProfileSyncParams? = profileSyncParams
    fun getUCPurposeFlowEnabled(): String? = ucPurposeFlowEnabled
}
