package com.fennovex.officialmotogp.sso

import com.fennovex.officialmotogp.R

/** The texts of the sign-in screens. */
object StringIds {
    val emailEmpty = R.string.sso_email_empty
    val emailInvalid = R.string.sso_email_invalid
    val contactInfoTitle = R.string.sso_contact_info_title
    val contactInfoDescription = R.string.sso_contact_info_description
    /** The title of the page that the social registration's terms link opens. */
    val OPEN_TERMS_TITLE = R.string.sso_terms_title
    /** The profile screen's account information dialog. */
    val infoTitle = R.string.profile_info_title
}
