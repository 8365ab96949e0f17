/*
 * Event wrapping a HomeMixContentEntity, which EventForwarder case 7 builds and passes to its
 * callback.
 */
package app.welrolix

import app.home.model.HomeMixContentEntity
import interaction.UserInteraction

data class OnViewMoreMixContentClicked(val data: HomeMixContentEntity) : UiEvent(), UserInteraction
