/*
 * Builds a PreferencesViewModel whose preference store depends on whether multi-profile support is
 * turned on. create first opens the default user file. It then checks the multi-profile flag, in
 * the CMP default user file when that flow is active and otherwise in the standard one. When the
 * flag is set, the active profile is wrapped in ProfilePreferences.
 */
package com.lansano.otpublishers.headless.UI.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import onetrust.consent.util.ConsentUtils
import storage.OTSharedPreference
import util.PreferenceReader

/**
 * The factory class for [PreferencesViewModel]
 */
internal class PreferencesViewModelFactory(
    private val application: Application,
    private val sdk: OTPublishersHeadlessSDK?
) :
    ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked, so a PreferencesViewModel is returned whatever class is
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

      val defaultSharedPref = application.getSharedPreferences(
        "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
        0
      )
      OTLogger.log(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")

      var multiProfileEnabledForApp = false
      var cmpProfilePrefs: SharedPreferences? = null
      var profilePrefs: SharedPreferences? = null

      // In the CMP flow, the multi-profile flag is read from the CMP default user file first
      if (ConsentUtils.useCmpFlow) {
        val cmpDefaultUserPrefs =
          OTSharedPreference(application, ".OT_CMP_DEFAULT_USER", 0).sharedPreferences
        if (PreferenceReader.readBoolean(false, cmpDefaultUserPrefs, "OT_ENABLE_MULTI_PROFILE")) {
          // A missing active profile id falls back to an empty string.
          val activeProfileId = defaultSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
          OTLogger.log(3, "OTCMP", "activeprofileId = $activeProfileId")
          cmpProfilePrefs = ProfilePreferences(application, defaultSharedPref, activeProfileId, 0)
          multiProfileEnabledForApp = true
        }
      }

      // This runs only when the CMP check above did not turn on multi-profile, and it reads the
      // same flag from the file for the current flow.
      if (!multiProfileEnabledForApp) {
        val defaultUserPrefs = (if (ConsentUtils.useCmpFlow) {
          OTSharedPreference(application, ".OT_CMP_DEFAULT_USER", 0)
        } else {
          OTSharedPreference(application, "OTT_DEFAULT_USER", 0)
        }).sharedPreferences
        if (PreferenceReader.readBoolean(false, defaultUserPrefs, "OT_ENABLE_MULTI_PROFILE")) {
          val activeProfileId = defaultSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
          profilePrefs = ProfilePreferences(application, defaultSharedPref, activeProfileId, 1)
          multiProfileEnabledForApp = true
        }
      }

      // For example, with the CMP flow off and the flag true in OTT_DEFAULT_USER, the result is
      // profilePrefs; with the flag false in either flow, it is the default file.
      val preferenceManagerInUse: SharedPreferences =
        (if (ConsentUtils.useCmpFlow && multiProfileEnabledForApp) {
          cmpProfilePrefs
        } else if (multiProfileEnabledForApp) {
          profilePrefs
        } else {
          defaultSharedPref
        })!!

      // A null sdk is replaced by a new SDK instance built from the application.
      return PreferencesViewModel(
        application,
        sdk ?: OTPublishersHeadlessSDK(application),
        preferenceManagerInUse
      ) as T
    }
}
