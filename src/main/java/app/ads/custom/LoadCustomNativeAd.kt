/*
 * Loads one custom native ad and passes the result to onResult as a moments item. It writes
 * extraInfo into the caller's requestData and tags the loaded model with index and insertion logic
 * before conversion. A null load reaches onResult as null.
 */
package app.ads.custom

import com.ixsafen.fenrinex.ads.custom_native.models.BlazeAdRequestData
import com.ixsafen.fenrinex.ads.custom_native.models.BlazeGoogleCustomNativeAdModel
import com.ixsafen.fenrinex.ads.custom_native.models.toPlayable
import com.ixsafen.fenrinex.ads.models.ui.BlazeContentExtraInfo

import nativeads.CustomNativeAdLoader

import playlist.MomentsItem

suspend fun LoadCustomNativeAd(
    requestData: BlazeAdRequestData,
    extraInfo: BlazeContentExtraInfo,
    adIndex: Int,
    adInsertionLogic: String,
    allowFallback: Boolean,
    onResult: (MomentsItem?) -> Unit,
) {
    requestData.extraInfo = extraInfo

    // A loader result of another type throws ClassCastException here, and onResult is then not
    // called.
    val adModel = CustomNativeAdLoader.loadAd(requestData) as BlazeGoogleCustomNativeAdModel?
    adModel?.adIndex = adIndex
    adModel?.adInsertionLogicForAnalytics = adInsertionLogic
    val model = adModel?.toPlayable(allowFallback)

    onResult(model)
}
