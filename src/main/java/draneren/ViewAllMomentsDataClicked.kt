/*
 * Click event wrapping a moments entity, with a hand-written toString.
 */
package draneren

import app.model2.WscMomentsEntity
import app.mvi.UiEvent

data class ViewAllMomentsDataClicked(
    val data: WscMomentsEntity
) : HubPayload(), UiEvent {

    override fun toString(): String {
        return "OnViewAllMomentsClicked(data=$data)"
    }
}
