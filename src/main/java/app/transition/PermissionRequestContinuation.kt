/*
 * Two suspend extensions: one passes ItemAnimations a StoryUpdateLambda built from the receiver
 * and melvalor, plus the request code and the current state's context; the other stores a RaceDay
 * for a recognized permission name.
 */
package app.transition

import app.animation.ItemAnimations
import app.coroutine2.RaceDay
import app.coroutine2.ResetPasswordBase
import app.datastore.CommonDataStoreRepository

suspend fun ResetPasswordBase.runStoryUpdate(melvalor: Melvalor, requestCode: Int) {
    val dataStore = StoryUpdateLambda(this@runStoryUpdate, melvalor, 0)
    val context = melvalor.state.value.context
    ItemAnimations.animateItemPlacement(dataStore, requestCode, 100, context)
}

suspend fun CommonDataStoreRepository.requestPermission(requestCode: Int, permission: String) {
    val dataStore = repository.dataStore

    // Any other permission string matches no branch, so nothing is written.
    when (permission) {
        "location_permission" -> dataStore.updateData(RaceDay(requestCode, 1))
        "notification_permission" -> dataStore.updateData(RaceDay(requestCode, 2))
    }
}
