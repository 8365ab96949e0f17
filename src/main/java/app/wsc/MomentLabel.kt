package app.wsc

import kotlinx.serialization.Serializable

/**
 * A label of the WSC moments listing modal (WSCMomentsListingModalData.labels), in no file of the first commit.
 * Written from its callers: the effect handlers build the modal data from an effect's moments and the modal router
 * decodes it from the route's bundle, so it is serializable; none of them reads a member of it.
 */
@Serializable
class MomentLabel
