package inappreview

import android.content.Context
import app.datastore.DataStoreFactory
import com.fennovex.officialmotogp.in_app_review_domain.entity.InAppReviewPreferences
import kotlinx.coroutines.flow.first

/** The counters that decide when the app asks for a store review, kept on the device. */
class InAppReviewRepository(context: Context) {
    private val dataStore = DataStoreFactory.getProtoDataStore(
        context,
        serializer = InAppReviewPreferences.serializer(),
        defaultValue = InAppReviewPreferences(),
        fileName = "in_app_review.json",
    )

    suspend fun getInAppReviewPreferences(): InAppReviewPreferences = dataStore.data.first()

    suspend fun update(transform: (InAppReviewPreferences) -> InAppReviewPreferences) {
        dataStore.updateData(transform)
    }
}
