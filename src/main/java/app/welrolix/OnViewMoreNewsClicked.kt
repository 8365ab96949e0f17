/*
 * Event wrapping a HomeNewsEntity, which EventForwarder case 1 builds and passes to its callback.
 */
package app.welrolix

import app.home.model.HomeNewsEntity
import interaction.UserInteraction

data class OnViewMoreNewsClicked(val data: HomeNewsEntity) : UiEvent(), UserInteraction
