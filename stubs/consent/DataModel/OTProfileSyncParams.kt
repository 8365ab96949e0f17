// Stand-in for the consent SDK's profile sync parameters (in no file, not served): whether the user's
// consent profile is synced across devices, for which identifier, with which authorisation.
package com.lansano.otpublishers.headless.Public.DataModel

class OTProfileSyncParams(
    private val syncProfile: String? = null,
    private val syncProfileAuth: String? = null,
    private val identifier: String? = null,
    private val identifierType: String? = null,
) {
    fun getSyncProfile(): String? = syncProfile
    fun getSyncProfileAuth(): String? = syncProfileAuth
    fun getIdentifier(): String? = identifier
    fun getIdentifierType(): String? = identifierType
}
