/*
 * Event wrapping a WscMomentsEntity, which EventForwarder case 5 builds and passes to its
 * callback.
 */
package app.welrolix

import app.model2.WscMomentsEntity
import interaction.UserInteraction

data class OnViewAllMomentsClicked(val data: WscMomentsEntity) : UiEvent(), UserInteraction
