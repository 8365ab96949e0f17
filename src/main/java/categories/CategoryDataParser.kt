/*
 * Builds a new GroupModel from a purpose group's JSON by copying four string fields.
 */
package categories

import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupModel
import org.json.JSONObject

/** Reads a purpose group of the stored preference-centre data. */
object CategoryDataParser {
    @JvmStatic
    fun parseCategory(group: JSONObject): GroupModel = GroupModel().apply {
        // org.json's optString returns an empty string for a missing key instead of throwing.
        groupId = group.optString("groupId")
        groupName = group.optString("groupName")
        groupDescription = group.optString("groupDescription")
        status = group.optString("status")
    }
}
