package com.fennovex.officialmotogp.force_update_data

import com.fennovex.officialmotogp.force_update_domain.ForceUpdateType
import update.status.UpdateStatusEntity

/** The update check's answer: "recommended", "needed", or anything else (up to date). */
class ForceUpdateMapper {
    fun mapForceUpdate(dto: ForceUpdateDto?): UpdateStatusEntity = UpdateStatusEntity(
        when (dto?.status.orEmpty()) {
            "recommended" -> ForceUpdateType.UPDATE_RECOMMENDED
            "needed" -> ForceUpdateType.UPDATE_REQUIRED
            else -> ForceUpdateType.UPDATE_UP_TO_DATE
        }
    )
}
