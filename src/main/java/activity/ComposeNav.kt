/*
 * Wraps an Android Intent in a data class that extends FontUtils.
 */
package activity

import android.content.Intent
import app.consent2.FontUtils

data class ComposeNav(
    val intent : Intent
) : FontUtils()
