package review

import android.content.Context
import app.datastore.DataStoreFactory
import com.fennovex.officialmotogp.in_app_review_domain.entity.InAppReviewPreferences
import kotlinx.coroutines.flow.first

/**
 * The counts that decide when the app asks for a review (how often the app, news and videos were
 * opened), kept on the device.
 */
class InAppReviewRepository(context: Context) {
    private val store = DataStoreFactory.getProtoDataStore(
        context,
        serializer = InAppReviewPreferences.serializer(),
        defaultValue = InAppReviewPreferences(),
        fileName = "in_app_review.json",
    )

    suspend fun getPreferences(): InAppReviewPreferences = store.data.first()

    suspend fun updatePreferences(transform: (InAppReviewPreferences) -> InAppReviewPreferences) {
        store.updateData { transform(it) }
    }
}
