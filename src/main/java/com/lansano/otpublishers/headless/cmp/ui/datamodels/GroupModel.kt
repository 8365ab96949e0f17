package com.lansano.otpublishers.headless.cmp.ui.datamodels

/** A purpose group of the preference centre (its id, name, descriptions and consent status). */
class GroupModel {
    var groupId: String? = null
    var groupName: String? = null
    var groupDescription: String? = null
    var status: String? = null
    var position: String? = null
    var descriptionDetails: String? = null
    var generalVendorListText: String? = null
}
