package com.fennovex.officialmotogp.force_update_domain

/** What the app's update check asks of the user: to update, to update before going on, or nothing. */
enum class ForceUpdateType {
    UPDATE_RECOMMENDED,
    UPDATE_REQUIRED,
    UPDATE_UP_TO_DATE,
}
