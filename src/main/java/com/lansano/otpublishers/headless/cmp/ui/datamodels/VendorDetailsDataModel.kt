package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.VendorDetailsProperty

/** The texts of a vendor's details screen, parsed from the stored vendor data. */
class VendorDetailsDataModel(
    val useRtl: Boolean,
    val isIabTemplate: Boolean,
    val vendorsPolicyText: String?,
    val legIntClaimPolicyText: String?,
    val consentPurposes: String?,
    val legitimateInterestPurposesText: String?,
    val specialPurposes: String?,
    val specialFeatures: String?,
    val features: String?,
    val lifespan: String?,
    val lifespanDay: String?,
    val lifespanDays: String?,
    val lifespanMonth: String?,
    val lifespanMonths: String?,
    val disclosureTitle: String?,
    val nonCookieUsageText: String?,
    val storagePurposes: String?,
    val storageDomain: String?,
    val storageIdentifierText: String?,
    val storageIdentifierType: String?,
    val dataRetentionText: String?,
    val dataDeclarationText: String?,
    val dataStdRetentionText: String?,
    val domainsUsed: String?,
    val domainUse: String?,
    val sdkListText: String?,
    val generalVendorsPolicyText: String?,
    val showTogglesForGeneralVendors: Boolean,
    var vendorDetailsProperty: VendorDetailsProperty
)
