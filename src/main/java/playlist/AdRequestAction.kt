package playlist

import adrequest.ImaModel

/** What a player does at an ad slot: request the IMA ad of [request]. */
data class AdRequestAction(val request: ImaModel)
